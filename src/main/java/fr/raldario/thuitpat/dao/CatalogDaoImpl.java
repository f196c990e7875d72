/*
 * Serves lookups over a fixed, in-memory table of catalog beans that is built once when the class
 * loads; no database or Context is consulted. Beans are read through getServerId, getTypeId,
 * getLabel, getDefaultValue and getOrder. findByServerPK does a linear scan for one id. findByType
 * returns the beans of one type sorted by order, then label. findDefault picks a single bean of a
 * type, ranking by default value before order and label. The table is static, so every instance
 * shares it and the methods can be called in any order.
 */
package fr.raldario.thuitpat.dao;

import android.content.Context;

import fr.raldario.thuitpat.bean.CatalogBeans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class CatalogDaoImpl extends AbstractDao {

    /**
     * Shared by all instances and not modified by any code after the static block. As a HashSet
     * its iteration order is unspecified, and that order decides which bean a scan meets first and
     * which of two comparator-equal beans a TreeSet keeps.
     */
    private static final Collection<CatalogBeans> data;

    static {

        // Filled once at class load. Rows are grouped by their second argument, with a blank line
        // between groups, and the first argument differs on every row.
        data = new HashSet<>();

        data.add(new CatalogBeans(-70313L, -70048L, "Ile de Clipperton", "-1", 10));
        data.add(new CatalogBeans(-70312L, -70048L, "Nouvelle-Calédonie", "-1", 10));
        data.add(new CatalogBeans(-70311L, -70048L, "Polynésie française", "-1", 10));
        data.add(new CatalogBeans(-70310L, -70048L, "Wallis-et-Futuna", "-1", 10));
        data.add(new CatalogBeans(-70309L, -70048L, "Terres australes françaises", "-1", 10));
        data.add(new CatalogBeans(-70307L, -70048L, "Saint-Martin", "-1", 10));
        data.add(new CatalogBeans(-70306L, -70048L, "Saint-Barthélemy", "-1", 10));
        data.add(new CatalogBeans(-70305L, -70048L, "Mayotte", "-1", 10));
        data.add(new CatalogBeans(-70304L, -70048L, "Réunion", "-1", 10));
        data.add(new CatalogBeans(-70303L, -70048L, "Guyane", "-1", 10));
        data.add(new CatalogBeans(-70302L, -70048L, "Martinique", "-1", 10));
        data.add(new CatalogBeans(-70301L, -70048L, "Guadeloupe", "-1", 10));
        data.add(new CatalogBeans(-70300L, -70048L, "Val d'Oise", "-1", 10));
        data.add(new CatalogBeans(-70299L, -70048L, "Val-de-Marne", "-1", 10));
        data.add(new CatalogBeans(-70298L, -70048L, "Seine-Saint-Denis", "-1", 10));
        data.add(new CatalogBeans(-70297L, -70048L, "Hauts-de-Seine", "-1", 10));
        data.add(new CatalogBeans(-70296L, -70048L, "Essonne", "-1", 10));
        data.add(new CatalogBeans(-70295L, -70048L, "Territoire de Belfort", "-1", 10));
        data.add(new CatalogBeans(-70294L, -70048L, "Yonne", "-1", 10));
        data.add(new CatalogBeans(-70293L, -70048L, "Vosges", "-1", 10));
        data.add(new CatalogBeans(-70292L, -70048L, "Haute-Vienne", "-1", 10));
        data.add(new CatalogBeans(-70291L, -70048L, "Vienne", "-1", 10));
        data.add(new CatalogBeans(-70290L, -70048L, "Vendée", "-1", 10));
        data.add(new CatalogBeans(-70289L, -70048L, "Vaucluse", "-1", 10));
        data.add(new CatalogBeans(-70288L, -70048L, "Var", "-1", 10));
        data.add(new CatalogBeans(-70287L, -70048L, "Tarn-et-Garonne", "-1", 10));
        data.add(new CatalogBeans(-70286L, -70048L, "Tarn", "-1", 10));
        data.add(new CatalogBeans(-70285L, -70048L, "Somme", "-1", 10));
        data.add(new CatalogBeans(-70284L, -70048L, "Deux-Sèvres", "-1", 10));
        data.add(new CatalogBeans(-70283L, -70048L, "Yvelines", "-1", 10));
        data.add(new CatalogBeans(-70282L, -70048L, "Seine-et-Marne", "-1", 10));
        data.add(new CatalogBeans(-70281L, -70048L, "Seine-Maritime", "-1", 10));
        data.add(new CatalogBeans(-70280L, -70048L, "Paris", "-1", 10));
        data.add(new CatalogBeans(-70279L, -70048L, "Haute-Savoie", "-1", 10));
        data.add(new CatalogBeans(-70278L, -70048L, "Savoie", "-1", 10));
        data.add(new CatalogBeans(-70277L, -70048L, "Sarthe", "-1", 10));
        data.add(new CatalogBeans(-70276L, -70048L, "Saône-et-Loire", "-1", 10));
        data.add(new CatalogBeans(-70275L, -70048L, "Haute-Saône", "-1", 10));
        data.add(new CatalogBeans(-70274L, -70048L, "Rhône", "-1", 10));
        data.add(new CatalogBeans(-70273L, -70048L, "Haut-Rhin", "-1", 10));
        data.add(new CatalogBeans(-70272L, -70048L, "Bas-Rhin", "-1", 10));
        data.add(new CatalogBeans(-70271L, -70048L, "Pyrénées-Orientales", "-1", 10));
        data.add(new CatalogBeans(-70270L, -70048L, "Hautes-Pyrénées", "-1", 10));
        data.add(new CatalogBeans(-70269L, -70048L, "Pyrénées-Atlantiques", "-1", 10));
        data.add(new CatalogBeans(-70268L, -70048L, "Puy-de-Dôme", "-1", 10));
        data.add(new CatalogBeans(-70267L, -70048L, "Pas-de-Calais", "-1", 10));
        data.add(new CatalogBeans(-70266L, -70048L, "Orne", "-1", 10));
        data.add(new CatalogBeans(-70265L, -70048L, "Oise", "-1", 10));
        data.add(new CatalogBeans(-70264L, -70048L, "Nord", "-1", 10));
        data.add(new CatalogBeans(-70263L, -70048L, "Nièvre", "-1", 10));
        data.add(new CatalogBeans(-70262L, -70048L, "Moselle", "-1", 10));
        data.add(new CatalogBeans(-70261L, -70048L, "Morbihan", "-1", 10));
        data.add(new CatalogBeans(-70260L, -70048L, "Meuse", "-1", 10));
        data.add(new CatalogBeans(-70259L, -70048L, "Meurthe-et-Moselle", "-1", 10));
        data.add(new CatalogBeans(-70258L, -70048L, "Mayenne", "-1", 10));
        data.add(new CatalogBeans(-70257L, -70048L, "Haute-Marne", "-1", 10));
        data.add(new CatalogBeans(-70256L, -70048L, "Marne", "-1", 10));
        data.add(new CatalogBeans(-70255L, -70048L, "Manche", "-1", 10));
        data.add(new CatalogBeans(-70254L, -70048L, "Maine-et-Loire", "-1", 10));
        data.add(new CatalogBeans(-70253L, -70048L, "Lozère", "-1", 10));
        data.add(new CatalogBeans(-70252L, -70048L, "Lot-et-Garonne", "-1", 10));
        data.add(new CatalogBeans(-70251L, -70048L, "Lot", "-1", 10));
        data.add(new CatalogBeans(-70250L, -70048L, "Loiret", "-1", 10));
        data.add(new CatalogBeans(-70249L, -70048L, "Loire-Atlantique", "-1", 10));
        data.add(new CatalogBeans(-70248L, -70048L, "Haute-Loire", "-1", 10));
        data.add(new CatalogBeans(-70247L, -70048L, "Loire", "-1", 10));
        data.add(new CatalogBeans(-70246L, -70048L, "Loir-et-Cher", "-1", 10));
        data.add(new CatalogBeans(-70245L, -70048L, "Landes", "-1", 10));
        data.add(new CatalogBeans(-70244L, -70048L, "Jura", "-1", 10));
        data.add(new CatalogBeans(-70243L, -70048L, "Isère", "-1", 10));
        data.add(new CatalogBeans(-70242L, -70048L, "Indre-et-Loire", "-1", 10));
        data.add(new CatalogBeans(-70241L, -70048L, "Indre", "-1", 10));
        data.add(new CatalogBeans(-70240L, -70048L, "Ille-et-Vilaine", "-1", 10));
        data.add(new CatalogBeans(-70239L, -70048L, "Hérault", "-1", 10));
        data.add(new CatalogBeans(-70238L, -70048L, "Gironde", "-1", 10));
        data.add(new CatalogBeans(-70237L, -70048L, "Gers", "-1", 10));
        data.add(new CatalogBeans(-70236L, -70048L, "Haute-Garonne", "-1", 10));
        data.add(new CatalogBeans(-70235L, -70048L, "Gard", "-1", 10));
        data.add(new CatalogBeans(-70234L, -70048L, "Finistère", "-1", 10));
        data.add(new CatalogBeans(-70233L, -70048L, "Eure-et-Loir", "-1", 10));
        data.add(new CatalogBeans(-70232L, -70048L, "Eure", "-1", 10));
        data.add(new CatalogBeans(-70231L, -70048L, "Drôme", "-1", 10));
        data.add(new CatalogBeans(-70230L, -70048L, "Doubs", "-1", 10));
        data.add(new CatalogBeans(-70229L, -70048L, "Dordogne", "-1", 10));
        data.add(new CatalogBeans(-70228L, -70048L, "Creuse", "-1", 10));
        data.add(new CatalogBeans(-70227L, -70048L, "Côtes-d'Armor", "-1", 10));
        data.add(new CatalogBeans(-70226L, -70048L, "Côte-d'Or", "-1", 10));
        data.add(new CatalogBeans(-70225L, -70048L, "Haute-Corse", "-1", 10));
        data.add(new CatalogBeans(-70224L, -70048L, "Corse-du-Sud", "-1", 10));
        data.add(new CatalogBeans(-70223L, -70048L, "Corrèze", "-1", 10));
        data.add(new CatalogBeans(-70222L, -70048L, "Cher", "-1", 10));
        data.add(new CatalogBeans(-70221L, -70048L, "Charente-Maritime", "-1", 10));
        data.add(new CatalogBeans(-70220L, -70048L, "Charente", "-1", 10));
        data.add(new CatalogBeans(-70219L, -70048L, "Cantal", "-1", 10));
        data.add(new CatalogBeans(-70218L, -70048L, "Calvados", "-1", 10));
        data.add(new CatalogBeans(-70217L, -70048L, "Bouches-du-Rhône", "-1", 10));
        data.add(new CatalogBeans(-70216L, -70048L, "Aveyron", "-1", 10));
        data.add(new CatalogBeans(-70215L, -70048L, "Aude", "-1", 10));
        data.add(new CatalogBeans(-70214L, -70048L, "Aube", "-1", 10));
        data.add(new CatalogBeans(-70213L, -70048L, "Ariège", "-1", 10));
        data.add(new CatalogBeans(-70212L, -70048L, "Ardennes", "-1", 10));
        data.add(new CatalogBeans(-70211L, -70048L, "Ardèche", "-1", 10));
        data.add(new CatalogBeans(-70210L, -70048L, "Alpes-Maritimes", "-1", 10));
        data.add(new CatalogBeans(-70209L, -70048L, "Hautes-Alpes", "-1", 10));
        data.add(new CatalogBeans(-70208L, -70048L, "Alpes-de-Haute-Provence", "-1", 10));
        data.add(new CatalogBeans(-70207L, -70048L, "Allier", "-1", 10));
        data.add(new CatalogBeans(-70206L, -70048L, "Aisne", "-1", 10));
        data.add(new CatalogBeans(-70205L, -70048L, "Ain", "-1", 10));

        // The same three labels recur under -70045L and -70044L; only the first and second
        // arguments tell these rows apart.
        data.add(new CatalogBeans(-70194L, -70045L, "Ne sait pas", "0", 30));
        data.add(new CatalogBeans(-70191L, -70045L, "Non", "-1", 20));
        data.add(new CatalogBeans(-70190L, -70045L, "Oui", "-1", 10));

        data.add(new CatalogBeans(-70180L, -70044L, "Ne sait pas", "0", 30));
        data.add(new CatalogBeans(-70179L, -70044L, "Non", "-1", 20));
        data.add(new CatalogBeans(-70178L, -70044L, "Oui", "-1", 10));

        // Rows here are not listed in sequence, but listing order has no effect, since data is a
        // HashSet and both finders sort what they read.
        data.add(new CatalogBeans(-70193L, -70043L, "symptômes apparus plus de quatre semaines avant le prélèvement", "-1", 70));
        data.add(new CatalogBeans(-70176L, -70043L, "Inconnu", "0", 100));
        data.add(new CatalogBeans(-70175L, -70043L, "Symptômes apparus entre 15 et 28 jours avant le prélèvement", "-1", 60));
        data.add(new CatalogBeans(-70174L, -70043L, "Symptômes apparus entre 8 et 14 jours avant le prélèvement", "-1", 50));
        data.add(new CatalogBeans(-70173L, -70043L, "Symptômes apparus 5, 6 ou 7 jours avant le prélèvement", "-1", 40));
        data.add(new CatalogBeans(-70172L, -70043L, "Symptômes apparus 2, 3 ou 4 jours avant le prélèvement", "-1", 30));
        data.add(new CatalogBeans(-70171L, -70043L, "Symptômes apparus le jour ou la veille du prélèvement", "-1", 20));
        data.add(new CatalogBeans(-70170L, -70043L, "Asymptomatique", "-1", 10));

        data.add(new CatalogBeans(-70177L, -70042L, "Ne sait pas", "0", 60));
        data.add(new CatalogBeans(-70169L, -70042L, "Autre structure d’hébergement collectif", "-1", 50));
        data.add(new CatalogBeans(-70168L, -70042L, "En milieu carcéral", "-1", 40));
        data.add(new CatalogBeans(-70167L, -70042L, "Résident en EHPAD", "-1", 30));
        data.add(new CatalogBeans(-70166L, -70042L, "Hospitalisé", "-1", 20));
        data.add(new CatalogBeans(-70165L, -70042L, "Hébergement individuel", "-1", 10));
    }

    /**
     * Only hands the Context to AbstractDao; the table needs no per-instance setup because it is
     * static.
     */
    public CatalogDaoImpl(Context context) {
        super(context);
    }

    /**
     * Scans the table linearly and returns the first bean whose server id equals the parsed
     * string, or null when none does. serverId is parsed with Long.valueOf on each pass of the
     * loop. A null or non-numeric string therefore throws NumberFormatException on the first
     * element rather than returning null. Example: "-70190" parses to -70190L and matches the bean
     * whose getServerId equals that Long.
     */
    public CatalogBeans findByServerPK(String serverId) {
        for (CatalogBeans catalog : data) {
            if (catalog.getServerId().equals(Long.valueOf(serverId))) return catalog;
        }
        return null;
    }

    /**
     * Returns the beans whose type id equals typeId as a new list sorted by the comparator below;
     * an unknown type gives an empty list. The list holds the same bean instances as the table.
     */
    public List<CatalogBeans> findByType(long typeId) {
        // The TreeSet both sorts and deduplicates by this comparator: two beans of the type with
        // equal order and equal label compare as 0, and only the first one added survives.
        final SortedSet<CatalogBeans> sorted = new TreeSet<>(
                (a, b) -> {
                    // The != test compares references, so it only skips work when both orders are
                    // the same object or both are null. Two distinct boxes with equal values still
                    // reach compareTo, get 0 there and fall through to the label tie-break.
                    if (a.getOrder() != b.getOrder()) {
                        // A null order sorts after every non-null order. Example: orders 20, null
                        // and 10 come out as 10, 20, null.
                        if (a.getOrder() == null) {
                            return 1;
                        } else if (b.getOrder() == null) {
                            return -1;
                        } else {
                            int compare = a.getOrder().compareTo(b.getOrder());
                            if (compare != 0) return compare;
                        }
                    }
                    // The same reference shortcut and null-last rule apply to labels; equal labels
                    // end at return 0.
                    if (a.getLabel() != b.getLabel()) {
                        if (a.getLabel() == null) {
                            return 1;
                        } else if (b.getLabel() == null) {
                            return -1;
                        } else {
                            // Labels use their own compareTo, ascending.
                            return a.getLabel().compareTo(b.getLabel());
                        }
                    }
                    return 0;
                }
        );
        for (CatalogBeans catalog : data) {
            if (catalog.getTypeId().equals(typeId)) sorted.add(catalog);
        }
        // Copies the sorted set into a new ArrayList, so callers can change the list without
        // touching the set or the static table.
        return new ArrayList<>(sorted);
    }


    /**
     * Picks one bean of the given type: the one whose default value ranks first, with order and
     * label as tie-breaks. If no bean has the type, the set stays empty and first() throws
     * NoSuchElementException instead of returning null.
     */
    public CatalogBeans findDefault(long typeId) {
        final SortedSet<CatalogBeans> sorted = new TreeSet<>(
                (a, b) -> {
                    // Default values sort descending because b is compared against a. A null
                    // default sorts before every non-null one, so a bean with a null default wins
                    // outright. Example: with two defaults where X compares greater than Y, the
                    // bean holding X comes first.
                    if (a.getDefaultValue() != b.getDefaultValue()) {
                        if (a.getDefaultValue() == null) {
                            return -1;
                        } else if (b.getDefaultValue() == null) {
                            return 1;
                        } else {
                            int compare = b.getDefaultValue().compareTo(a.getDefaultValue());
                            if (compare != 0) return compare;
                        }
                    }
                    // Among equal defaults the comparator falls back to the same rules as
                    // findByType: order ascending with null last, then label ascending with null
                    // last.
                    if (a.getOrder() != b.getOrder()) {
                        if (a.getOrder() == null) {
                            return 1;
                        } else if (b.getOrder() == null) {
                            return -1;
                        } else {
                            int compare = a.getOrder().compareTo(b.getOrder());
                            if (compare != 0) return compare;
                        }
                    }
                    if (a.getLabel() != b.getLabel()) {
                        if (a.getLabel() == null) {
                            return 1;
                        } else if (b.getLabel() == null) {
                            return -1;
                        } else {
                            return a.getLabel().compareTo(b.getLabel());
                        }
                    }
                    // A 0 here makes the TreeSet keep just the first of the tied beans. first()
                    // still returns one of them, and which one depends on the table's iteration
                    // order.
                    return 0;
                }
        );
        // Every bean of the type is ranked, including those whose default is null.
        for (CatalogBeans catalog : data) {
            if (catalog.getTypeId().equals(typeId)) sorted.add(catalog);
        }
        // first() is the smallest element under the comparator, which is the bean with the
        // highest-ranked default.
        return sorted.first();
    }
}
