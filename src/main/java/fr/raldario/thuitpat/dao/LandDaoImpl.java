/*
 * Serves a fixed, in-memory table of land records that is built once when the class loads, instead
 * of reading it from storage. A static initializer fills one shared set that every instance reads,
 * and no method here adds or removes entries after that. The methods scan the set linearly by
 * server id, return a copy ordered by name, or sort a temporary tree to pick the record with the
 * preferred default value. The Android context only goes to the superclass constructor; none of
 * the query methods here use it.
 */
package fr.raldario.thuitpat.dao;

import android.content.Context;

import fr.raldario.thuitpat.bean.LandBeans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Every instance reads the same static table, so creating many of them costs only the superclass
 * construction and never rebuilds the data.
 */
public class LandDaoImpl extends AbstractDao {
    
    /**
     * Filled only by the static initializer below, which runs once on class load before any
     * constructor; being static and final, one set is shared by all instances and threads. A
     * HashSet has no iteration order, so the order of the add calls below does not decide the
     * order any method sees. find and findDefault impose their own ordering, and findByServerPK
     * stops at whichever match iteration reaches first. Whether two beans count as duplicates here
     * depends on how LandBeans defines equality.
     */
    private static final Collection<LandBeans> data = new HashSet<>();

    /**
     * Sentinel passed as the last constructor argument for every entry except one, which gets 0L
     * instead; findDefault compares these values in descending order, so 0 outranks -1. The
     * constant is a single boxed Long, so all entries that receive it are handed the same
     * reference.
     */
    private static final Long NOT_DEFAULT = -1L;
    
    static {
        // 249 entries follow, with first arguments running from -249L to -1L without gaps or
        // repeats. Nothing else in the class writes to data, so this block is the only place the
        // table is defined or extended. A new entry goes here, and its last argument decides how
        // it ranks in findDefault.
        data.add(new LandBeans(-249L, "ZIMBABWE", "ZIMBABWE", "ZW", false, NOT_DEFAULT));
        data.add(new LandBeans(-248L, "ZAMBIE", "ZAMBIE", "ZM", false, NOT_DEFAULT));
        data.add(new LandBeans(-247L, "AFRIQUE DU SUD", "AFRIQUEDUSUD", "ZA", false, NOT_DEFAULT));
        data.add(new LandBeans(-246L, "MAYOTTE", "MAYOTE", "YT", false, NOT_DEFAULT));
        data.add(new LandBeans(-245L, "YEMEN", "YEMEN", "YE", false, NOT_DEFAULT));
        data.add(new LandBeans(-244L, "SAMOA OCCIDENTALES", "SAMOAOCIDENTALES", "WS", false, NOT_DEFAULT));
        data.add(new LandBeans(-243L, "WALLIS-ET-FUTUNA", "WALISETFUTUNA", "WF", false, NOT_DEFAULT));
        data.add(new LandBeans(-242L, "VANUATU", "VANUATU", "VU", false, NOT_DEFAULT));
        data.add(new LandBeans(-241L, "VIET NAM", "VIETNAM", "VN", false, NOT_DEFAULT));
        data.add(new LandBeans(-240L, "VIERGES DES ETATS-UNIS (ILES)", "VIERGESDESETATSUNISILES", "VI", false, NOT_DEFAULT));
        data.add(new LandBeans(-239L, "VIERGES BRITANNIQUES (ILES)", "VIERGESBRITANIQUESILES", "VG", false, NOT_DEFAULT));
        data.add(new LandBeans(-238L, "VENEZUELA", "VENEZUELA", "VE", false, NOT_DEFAULT));
        data.add(new LandBeans(-237L, "SAINT-VINCENT-ET-LES GRENADINES", "SAINTVINCENTETLESGRENADINES", "VC", false, NOT_DEFAULT));
        data.add(new LandBeans(-236L, "VATICAN, ou SAINT-SIEGE", "VATICANOUSAINTSIEGE", "VA", false, NOT_DEFAULT));
        data.add(new LandBeans(-235L, "OUZBEKISTAN", "OUZBEKISTAN", "UZ", false, NOT_DEFAULT));
        data.add(new LandBeans(-234L, "URUGUAY", "URUGUAY", "UY", false, NOT_DEFAULT));
        data.add(new LandBeans(-233L, "ETATS-UNIS", "ETATSUNIS", "US", false, NOT_DEFAULT));
        data.add(new LandBeans(-232L, "ILES MINEURES ELOIGNEES DES ETATS-UNIS", "ILESMINEURESELOIGNESDESETATSUNIS", "UM", false, NOT_DEFAULT));
        data.add(new LandBeans(-231L, "OUGANDA", "OUGANDA", "UG", false, NOT_DEFAULT));
        data.add(new LandBeans(-230L, "UKRAINE", "UKRAINE", "UA", false, NOT_DEFAULT));
        data.add(new LandBeans(-229L, "TANZANIE", "TANZANIE", "TZ", false, NOT_DEFAULT));
        data.add(new LandBeans(-228L, "TAIWAN", "TAIWAN", "TW", false, NOT_DEFAULT));
        data.add(new LandBeans(-227L, "TUVALU", "TUVALU", "TV", false, NOT_DEFAULT));
        data.add(new LandBeans(-226L, "TRINITE-ET-TOBAGO", "TRINITETOBAGO", "TT", false, NOT_DEFAULT));
        data.add(new LandBeans(-225L, "TURQUIE", "TURQUIE", "TR", false, NOT_DEFAULT));
        data.add(new LandBeans(-224L, "TONGA", "TONGA", "TO", false, NOT_DEFAULT));
        data.add(new LandBeans(-223L, "TUNISIE", "TUNISIE", "TN", false, NOT_DEFAULT));
        data.add(new LandBeans(-222L, "TURKMENISTAN", "TURKMENISTAN", "TM", false, NOT_DEFAULT));
        data.add(new LandBeans(-221L, "TIMOR ORIENTAL", "TIMORORIENTAL", "TL", false, NOT_DEFAULT));
        data.add(new LandBeans(-220L, "TOKELAU", "TOKELAU", "TK", false, NOT_DEFAULT));
        data.add(new LandBeans(-219L, "TADJIKISTAN", "TADJIKISTAN", "TJ", false, NOT_DEFAULT));
        data.add(new LandBeans(-218L, "THAILANDE", "THAILANDE", "TH", false, NOT_DEFAULT));
        data.add(new LandBeans(-217L, "TOGO", "TOGO", "TG", false, NOT_DEFAULT));
        data.add(new LandBeans(-216L, "TERRES AUSTRALES FRANCAISES", "TERESAUSTRALESFRANCAISES", "TF", false, NOT_DEFAULT));
        data.add(new LandBeans(-215L, "TCHAD", "TCHAD", "TD", false, NOT_DEFAULT));
        data.add(new LandBeans(-214L, "TURKS ET CAIQUES (ILES)", "TURKSETCAIQUESILES", "TC", false, NOT_DEFAULT));
        data.add(new LandBeans(-213L, "ESWATINI", "ESWATINI", "SZ", false, NOT_DEFAULT));
        data.add(new LandBeans(-212L, "SYRIE", "SYRIE", "SY", false, NOT_DEFAULT));
        data.add(new LandBeans(-211L, "SAINT-MARTIN (PARTIE NEERLANDAISE)", "SAINTMARTINPARTIENERLANDAISE", "SX", false, NOT_DEFAULT));
        data.add(new LandBeans(-210L, "EL SALVADOR", "ELSALVADOR", "SV", false, NOT_DEFAULT));
        data.add(new LandBeans(-209L, "SAO TOME-ET-PRINCIPE", "SAOTOMETPRINCIPE", "ST", false, NOT_DEFAULT));
        data.add(new LandBeans(-208L, "SOUDAN DU SUD", "SOUDANDUSUD", "SS", false, NOT_DEFAULT));
        data.add(new LandBeans(-207L, "SURINAME", "SURINAME", "SR", false, NOT_DEFAULT));
        data.add(new LandBeans(-206L, "SOMALIE", "SOMALIE", "SO", false, NOT_DEFAULT));
        data.add(new LandBeans(-205L, "SENEGAL", "SENEGAL", "SN", false, NOT_DEFAULT));
        data.add(new LandBeans(-204L, "SAINT-MARIN", "SAINTMARIN", "SM", false, NOT_DEFAULT));
        data.add(new LandBeans(-203L, "SIERRA LEONE", "SIERALEONE", "SL", false, NOT_DEFAULT));
        data.add(new LandBeans(-202L, "SLOVAQUIE", "SLOVAQUIE", "SK", true, NOT_DEFAULT));
        data.add(new LandBeans(-201L, "SVALBARD et ILE JAN MAYEN", "SVALBARDETILEJANMAYEN", "SJ", false, NOT_DEFAULT));
        data.add(new LandBeans(-200L, "SLOVENIE", "SLOVENIE", "SI", true, NOT_DEFAULT));
        data.add(new LandBeans(-199L, "SAINTE HELENE, ASCENSION ET TRISTAN DA CUNHA", "SAINTEHELENEASCENSIONETRISTANDACUNHA", "SH", false, NOT_DEFAULT));
        data.add(new LandBeans(-198L, "SINGAPOUR", "SINGAPOUR", "SG", false, NOT_DEFAULT));
        data.add(new LandBeans(-197L, "SUEDE", "SUEDE", "SE", true, NOT_DEFAULT));
        data.add(new LandBeans(-196L, "SOUDAN", "SOUDAN", "SD", false, NOT_DEFAULT));
        data.add(new LandBeans(-195L, "SEYCHELLES", "SEYCHELES", "SC", false, NOT_DEFAULT));
        data.add(new LandBeans(-194L, "SALOMON (ILES)", "SALOMONILES", "SB", false, NOT_DEFAULT));
        data.add(new LandBeans(-193L, "ARABIE SAOUDITE", "ARABIESAOUDITE", "SA", false, NOT_DEFAULT));
        data.add(new LandBeans(-192L, "RWANDA", "RWANDA", "RW", false, NOT_DEFAULT));
        data.add(new LandBeans(-191L, "RUSSIE", "RUSIE", "RU", false, NOT_DEFAULT));
        data.add(new LandBeans(-190L, "SERBIE", "SERBIE", "RS", false, NOT_DEFAULT));
        data.add(new LandBeans(-189L, "ROUMANIE", "ROUMANIE", "RO", true, NOT_DEFAULT));
        data.add(new LandBeans(-188L, "REUNION", "REUNION", "RE", false, NOT_DEFAULT));
        data.add(new LandBeans(-187L, "QATAR", "QATAR", "QA", false, NOT_DEFAULT));
        data.add(new LandBeans(-186L, "PARAGUAY", "PARAGUAY", "PY", false, NOT_DEFAULT));
        data.add(new LandBeans(-185L, "PALAOS (ILES)", "PALAOSILES", "PW", false, NOT_DEFAULT));
        data.add(new LandBeans(-184L, "PORTUGAL", "PORTUGAL", "PT", true, NOT_DEFAULT));
        data.add(new LandBeans(-183L, "PALESTINE (Etat de)", "PALESTINETATDE", "PS", false, NOT_DEFAULT));
        data.add(new LandBeans(-182L, "PORTO RICO", "PORTORICO", "PR", false, NOT_DEFAULT));
        data.add(new LandBeans(-181L, "PITCAIRN (ILE)", "PITCAIRNILE", "PN", false, NOT_DEFAULT));
        data.add(new LandBeans(-180L, "SAINT-PIERRE-ET-MIQUELON", "SAINTPIERETMIQUELON", "PM", false, NOT_DEFAULT));
        data.add(new LandBeans(-179L, "POLOGNE", "POLOGNE", "PL", true, NOT_DEFAULT));
        data.add(new LandBeans(-178L, "PAKISTAN", "PAKISTAN", "PK", false, NOT_DEFAULT));
        data.add(new LandBeans(-177L, "PHILIPPINES", "PHILIPINES", "PH", false, NOT_DEFAULT));
        data.add(new LandBeans(-176L, "PAPOUASIE-NOUVELLE-GUINEE", "PAPOUASIENOUVELEGUINE", "PG", false, NOT_DEFAULT));
        data.add(new LandBeans(-175L, "POLYNESIE FRANCAISE", "POLYNESIEFRANCAISE", "PF", false, NOT_DEFAULT));
        data.add(new LandBeans(-174L, "PEROU", "PEROU", "PE", false, NOT_DEFAULT));
        data.add(new LandBeans(-173L, "PANAMA", "PANAMA", "PA", false, NOT_DEFAULT));
        data.add(new LandBeans(-172L, "OMAN", "OMAN", "OM", false, NOT_DEFAULT));
        data.add(new LandBeans(-171L, "NOUVELLE-ZELANDE", "NOUVELEZELANDE", "NZ", false, NOT_DEFAULT));
        data.add(new LandBeans(-170L, "NIUE", "NIUE", "NU", false, NOT_DEFAULT));
        data.add(new LandBeans(-169L, "NAURU", "NAURU", "NR", false, NOT_DEFAULT));
        data.add(new LandBeans(-168L, "NEPAL", "NEPAL", "NP", false, NOT_DEFAULT));
        data.add(new LandBeans(-167L, "NORVEGE", "NORVEGE", "NO", false, NOT_DEFAULT));
        data.add(new LandBeans(-166L, "PAYS-BAS", "PAYSBAS", "NL", true, NOT_DEFAULT));
        data.add(new LandBeans(-165L, "NICARAGUA", "NICARAGUA", "NI", false, NOT_DEFAULT));
        data.add(new LandBeans(-164L, "NIGERIA", "NIGERIA", "NG", false, NOT_DEFAULT));
        data.add(new LandBeans(-163L, "NORFOLK (ILE)", "NORFOLKILE", "NF", false, NOT_DEFAULT));
        data.add(new LandBeans(-162L, "NIGER", "NIGER", "NE", false, NOT_DEFAULT));
        data.add(new LandBeans(-161L, "NOUVELLE-CALEDONIE", "NOUVELECALEDONIE", "NC", false, NOT_DEFAULT));
        data.add(new LandBeans(-160L, "NAMIBIE", "NAMIBIE", "NA", false, NOT_DEFAULT));
        data.add(new LandBeans(-159L, "MOZAMBIQUE", "MOZAMBIQUE", "MZ", false, NOT_DEFAULT));
        data.add(new LandBeans(-158L, "MALAISIE", "MALAISIE", "MY", false, NOT_DEFAULT));
        data.add(new LandBeans(-157L, "MEXIQUE", "MEXIQUE", "MX", false, NOT_DEFAULT));
        data.add(new LandBeans(-156L, "MALAWI", "MALAWI", "MW", false, NOT_DEFAULT));
        data.add(new LandBeans(-155L, "MALDIVES", "MALDIVES", "MV", false, NOT_DEFAULT));
        data.add(new LandBeans(-154L, "MAURICE", "MAURICE", "MU", false, NOT_DEFAULT));
        data.add(new LandBeans(-153L, "MALTE", "MALTE", "MT", true, NOT_DEFAULT));
        data.add(new LandBeans(-152L, "MONTSERRAT", "MONTSERAT", "MS", false, NOT_DEFAULT));
        data.add(new LandBeans(-151L, "MAURITANIE", "MAURITANIE", "MR", false, NOT_DEFAULT));
        data.add(new LandBeans(-150L, "MARTINIQUE", "MARTINIQUE", "MQ", false, NOT_DEFAULT));
        data.add(new LandBeans(-149L, "MARIANNES DU NORD (ILES)", "MARIANESDUNORDILES", "MP", false, NOT_DEFAULT));
        data.add(new LandBeans(-148L, "MACAO", "MACAO", "MO", false, NOT_DEFAULT));
        data.add(new LandBeans(-147L, "MONGOLIE", "MONGOLIE", "MN", false, NOT_DEFAULT));
        data.add(new LandBeans(-146L, "MYANMAR", "MYANMAR", "MM", false, NOT_DEFAULT));
        data.add(new LandBeans(-145L, "MALI", "MALI", "ML", false, NOT_DEFAULT));
        data.add(new LandBeans(-144L, "MACEDOINE DU NORD", "MACEDOINEDUNORD", "MK", false, NOT_DEFAULT));
        data.add(new LandBeans(-143L, "MARSHALL (ILES)", "MARSHALILES", "MH", false, NOT_DEFAULT));
        data.add(new LandBeans(-142L, "MADAGASCAR", "MADAGASCAR", "MG", false, NOT_DEFAULT));
        data.add(new LandBeans(-141L, "SAINT-MARTIN", "SAINTMARTIN", "MF", false, NOT_DEFAULT));
        data.add(new LandBeans(-140L, "MONTENEGRO", "MONTENEGRO", "ME", false, NOT_DEFAULT));
        data.add(new LandBeans(-139L, "MOLDAVIE", "MOLDAVIE", "MD", false, NOT_DEFAULT));
        data.add(new LandBeans(-138L, "MONACO", "MONACO", "MC", false, NOT_DEFAULT));
        data.add(new LandBeans(-137L, "MAROC", "MAROC", "MA", false, NOT_DEFAULT));
        data.add(new LandBeans(-136L, "LIBYE", "LIBYE", "LY", false, NOT_DEFAULT));
        data.add(new LandBeans(-135L, "LETTONIE", "LETONIE", "LV", true, NOT_DEFAULT));
        data.add(new LandBeans(-134L, "LUXEMBOURG", "LUXEMBOURG", "LU", true, NOT_DEFAULT));
        data.add(new LandBeans(-133L, "LITUANIE", "LITUANIE", "LT", true, NOT_DEFAULT));
        data.add(new LandBeans(-132L, "LESOTHO", "LESOTHO", "LS", false, NOT_DEFAULT));
        data.add(new LandBeans(-131L, "LIBERIA", "LIBERIA", "LR", false, NOT_DEFAULT));
        data.add(new LandBeans(-130L, "SRI LANKA", "SRILANKA", "LK", false, NOT_DEFAULT));
        data.add(new LandBeans(-129L, "LIECHTENSTEIN", "LIECHTENSTEIN", "LI", false, NOT_DEFAULT));
        data.add(new LandBeans(-128L, "SAINTE-LUCIE", "SAINTELUCIE", "LC", false, NOT_DEFAULT));
        data.add(new LandBeans(-127L, "LIBAN", "LIBAN", "LB", false, NOT_DEFAULT));
        data.add(new LandBeans(-126L, "LAOS", "LAOS", "LA", false, NOT_DEFAULT));
        data.add(new LandBeans(-125L, "KAZAKHSTAN", "KAZAKHSTAN", "KZ", false, NOT_DEFAULT));
        data.add(new LandBeans(-124L, "CAIMANES (ILES)", "CAIMANESILES", "KY", false, NOT_DEFAULT));
        data.add(new LandBeans(-123L, "KOWEIT", "KOWEIT", "KW", false, NOT_DEFAULT));
        data.add(new LandBeans(-122L, "COREE (REPUBLIQUE DE)", "COREREPUBLIQUEDE", "KR", false, NOT_DEFAULT));
        data.add(new LandBeans(-121L, "COREE (REPUBLIQUE POPULAIRE DEMOCRATIQUE DE)", "COREREPUBLIQUEPOPULAIREDEMOCRATIQUEDE", "KP", false, NOT_DEFAULT));
        data.add(new LandBeans(-120L, "SAINT-CHRISTOPHE-ET-NIEVES", "SAINTCHRISTOPHETNIEVES", "KN", false, NOT_DEFAULT));
        data.add(new LandBeans(-119L, "COMORES", "COMORES", "KM", false, NOT_DEFAULT));
        data.add(new LandBeans(-118L, "KIRIBATI", "KIRIBATI", "KI", false, NOT_DEFAULT));
        data.add(new LandBeans(-117L, "CAMBODGE", "CAMBODGE", "KH", false, NOT_DEFAULT));
        data.add(new LandBeans(-116L, "KIRGHIZISTAN", "KIRGHIZISTAN", "KG", false, NOT_DEFAULT));
        data.add(new LandBeans(-115L, "KENYA", "KENYA", "KE", false, NOT_DEFAULT));
        data.add(new LandBeans(-114L, "JAPON", "JAPON", "JP", false, NOT_DEFAULT));
        data.add(new LandBeans(-113L, "JORDANIE", "JORDANIE", "JO", false, NOT_DEFAULT));
        data.add(new LandBeans(-112L, "JAMAIQUE", "JAMAIQUE", "JM", false, NOT_DEFAULT));
        data.add(new LandBeans(-111L, "JERSEY", "JERSEY", "JE", false, NOT_DEFAULT));
        data.add(new LandBeans(-110L, "ITALIE", "ITALIE", "IT", true, NOT_DEFAULT));
        data.add(new LandBeans(-109L, "ISLANDE", "ISLANDE", "IS", false, NOT_DEFAULT));
        data.add(new LandBeans(-108L, "IRAN", "IRAN", "IR", false, NOT_DEFAULT));
        data.add(new LandBeans(-107L, "IRAQ", "IRAQ", "IQ", false, NOT_DEFAULT));
        data.add(new LandBeans(-106L, "OCEAN INDIEN (TERRITOIRE BRITANNIQUE DE L')", "OCEANINDIENTERITOIREBRITANIQUEDEL", "IO", false, NOT_DEFAULT));
        data.add(new LandBeans(-105L, "INDE", "INDE", "IN", false, NOT_DEFAULT));
        data.add(new LandBeans(-104L, "MAN (ILE)", "MANILE", "IM", false, NOT_DEFAULT));
        data.add(new LandBeans(-103L, "ISRAEL", "ISRAEL", "IL", false, NOT_DEFAULT));
        data.add(new LandBeans(-102L, "IRLANDE, ou EIRE", "IRLANDEOUEIRE", "IE", true, NOT_DEFAULT));
        data.add(new LandBeans(-101L, "INDONESIE", "INDONESIE", "ID", false, NOT_DEFAULT));
        data.add(new LandBeans(-100L, "HONGRIE", "HONGRIE", "HU", true, NOT_DEFAULT));
        data.add(new LandBeans(-99L, "HAITI", "HAITI", "HT", false, NOT_DEFAULT));
        data.add(new LandBeans(-98L, "CROATIE", "CROATIE", "HR", true, NOT_DEFAULT));
        data.add(new LandBeans(-97L, "HONDURAS", "HONDURAS", "HN", false, NOT_DEFAULT));
        data.add(new LandBeans(-96L, "HEARD ET MACDONALD (ILES)", "HEARDETMACDONALDILES", "HM", false, NOT_DEFAULT));
        data.add(new LandBeans(-95L, "HONG-KONG", "HONGKONG", "HK", false, NOT_DEFAULT));
        data.add(new LandBeans(-94L, "GUYANA", "GUYANA", "GY", false, NOT_DEFAULT));
        data.add(new LandBeans(-93L, "GUINEE-BISSAU", "GUINEBISAU", "GW", false, NOT_DEFAULT));
        data.add(new LandBeans(-92L, "GUAM", "GUAM", "GU", false, NOT_DEFAULT));
        data.add(new LandBeans(-91L, "GUATEMALA", "GUATEMALA", "GT", false, NOT_DEFAULT));
        data.add(new LandBeans(-90L, "GEORGIE DU SUD ET LES ILES SANDWICH DU SUD", "GEORGIEDUSUDETLESILESANDWICHDUSUD", "GS", false, NOT_DEFAULT));
        data.add(new LandBeans(-89L, "GRECE", "GRECE", "GR", true, NOT_DEFAULT));
        data.add(new LandBeans(-88L, "GUINEE EQUATORIALE", "GUINEQUATORIALE", "GQ", false, NOT_DEFAULT));
        data.add(new LandBeans(-87L, "GUADELOUPE", "GUADELOUPE", "GP", false, NOT_DEFAULT));
        data.add(new LandBeans(-86L, "GUINEE", "GUINE", "GN", false, NOT_DEFAULT));
        data.add(new LandBeans(-85L, "GAMBIE", "GAMBIE", "GM", false, NOT_DEFAULT));
        data.add(new LandBeans(-84L, "GROENLAND", "GROENLAND", "GL", false, NOT_DEFAULT));
        data.add(new LandBeans(-83L, "GIBRALTAR", "GIBRALTAR", "GI", false, NOT_DEFAULT));
        data.add(new LandBeans(-82L, "GHANA", "GHANA", "GH", false, NOT_DEFAULT));
        data.add(new LandBeans(-81L, "GUERNESEY", "GUERNESEY", "GG", false, NOT_DEFAULT));
        data.add(new LandBeans(-80L, "GUYANE FRANCAISE", "GUYANEFRANCAISE", "GF", false, NOT_DEFAULT));
        data.add(new LandBeans(-79L, "GEORGIE", "GEORGIE", "GE", false, NOT_DEFAULT));
        data.add(new LandBeans(-78L, "GRENADE", "GRENADE", "GD", false, NOT_DEFAULT));
        data.add(new LandBeans(-77L, "ROYAUME-UNI", "ROYAUMEUNI", "GB", false, NOT_DEFAULT));
        data.add(new LandBeans(-76L, "GABON", "GABON", "GA", false, NOT_DEFAULT));
        // The only entry given 0L rather than NOT_DEFAULT as its last argument. If that value is
        // what getDefaultValue returns, findDefault's descending comparison ranks it above every
        // -1 entry, so it becomes the result; giving a second entry 0L would leave the tie to be
        // broken by name.
        data.add(new LandBeans(-75L, "FRANCE", "FRANCE", "FR", true, 0L));
        data.add(new LandBeans(-74L, "FEROE (ILES)", "FEROEILES", "FO", false, NOT_DEFAULT));
        data.add(new LandBeans(-73L, "MICRONESIE (ETATS FEDERES DE)", "MICRONESIETATSFEDERESDE", "FM", false, NOT_DEFAULT));
        data.add(new LandBeans(-72L, "MALOUINES, OU FALKLAND (ILES)", "MALOUINESOUFALKLANDILES", "FK", false, NOT_DEFAULT));
        data.add(new LandBeans(-71L, "FIDJI", "FIDJI", "FJ", false, NOT_DEFAULT));
        data.add(new LandBeans(-70L, "FINLANDE", "FINLANDE", "FI", true, NOT_DEFAULT));
        data.add(new LandBeans(-69L, "ETHIOPIE", "ETHIOPIE", "ET", false, NOT_DEFAULT));
        data.add(new LandBeans(-68L, "ESPAGNE", "ESPAGNE", "ES", true, NOT_DEFAULT));
        data.add(new LandBeans(-67L, "ERYTHREE", "ERYTHRE", "ER", false, NOT_DEFAULT));
        data.add(new LandBeans(-66L, "SAHARA OCCIDENTAL", "SAHARAOCIDENTAL", "EH", false, NOT_DEFAULT));
        data.add(new LandBeans(-65L, "EGYPTE", "EGYPTE", "EG", false, NOT_DEFAULT));
        data.add(new LandBeans(-64L, "ESTONIE", "ESTONIE", "EE", true, NOT_DEFAULT));
        data.add(new LandBeans(-63L, "EQUATEUR", "EQUATEUR", "EC", false, NOT_DEFAULT));
        data.add(new LandBeans(-62L, "ALGERIE", "ALGERIE", "DZ", false, NOT_DEFAULT));
        data.add(new LandBeans(-61L, "DOMINICAINE (REPUBLIQUE)", "DOMINICAINEREPUBLIQUE", "DO", false, NOT_DEFAULT));
        data.add(new LandBeans(-60L, "DOMINIQUE", "DOMINIQUE", "DM", false, NOT_DEFAULT));
        data.add(new LandBeans(-59L, "DANEMARK", "DANEMARK", "DK", true, NOT_DEFAULT));
        data.add(new LandBeans(-58L, "DJIBOUTI", "DJIBOUTI", "DJ", false, NOT_DEFAULT));
        data.add(new LandBeans(-57L, "ALLEMAGNE", "ALEMAGNE", "DE", true, NOT_DEFAULT));
        data.add(new LandBeans(-56L, "TCHEQUIE", "TCHEQUIE", "CZ", true, NOT_DEFAULT));
        data.add(new LandBeans(-55L, "CHYPRE", "CHYPRE", "CY", true, NOT_DEFAULT));
        data.add(new LandBeans(-54L, "CHRISTMAS (ILE)", "CHRISTMASILE", "CX", false, NOT_DEFAULT));
        data.add(new LandBeans(-53L, "CURACAO", "CURACAO", "CW", false, NOT_DEFAULT));
        data.add(new LandBeans(-52L, "CABO VERDE", "CABOVERDE", "CV", false, NOT_DEFAULT));
        data.add(new LandBeans(-51L, "CUBA", "CUBA", "CU", false, NOT_DEFAULT));
        data.add(new LandBeans(-50L, "COSTA RICA", "COSTARICA", "CR", false, NOT_DEFAULT));
        data.add(new LandBeans(-49L, "COLOMBIE", "COLOMBIE", "CO", false, NOT_DEFAULT));
        data.add(new LandBeans(-48L, "CHINE", "CHINE", "CN", false, NOT_DEFAULT));
        data.add(new LandBeans(-47L, "CAMEROUN", "CAMEROUN", "CM", false, NOT_DEFAULT));
        data.add(new LandBeans(-46L, "CHILI", "CHILI", "CL", false, NOT_DEFAULT));
        data.add(new LandBeans(-45L, "COOK (ILES)", "COKILES", "CK", false, NOT_DEFAULT));
        data.add(new LandBeans(-44L, "COTE D'IVOIRE", "COTEDIVOIRE", "CI", false, NOT_DEFAULT));
        data.add(new LandBeans(-43L, "SUISSE", "SUISE", "CH", false, NOT_DEFAULT));
        data.add(new LandBeans(-42L, "CONGO", "CONGO", "CG", false, NOT_DEFAULT));
        data.add(new LandBeans(-41L, "CENTRAFRICAINE (REPUBLIQUE)", "CENTRAFRICAINEREPUBLIQUE", "CF", false, NOT_DEFAULT));
        data.add(new LandBeans(-40L, "CONGO (REPUBLIQUE DEMOCRATIQUE)", "CONGOREPUBLIQUEDEMOCRATIQUE", "CD", false, NOT_DEFAULT));
        data.add(new LandBeans(-39L, "COCOS ou KEELING (ILES)", "COCOSOUKELINGILES", "CC", false, NOT_DEFAULT));
        data.add(new LandBeans(-38L, "CANADA", "CANADA", "CA", false, NOT_DEFAULT));
        data.add(new LandBeans(-37L, "BELIZE", "BELIZE", "BZ", false, NOT_DEFAULT));
        data.add(new LandBeans(-36L, "BELARUS", "BELARUS", "BY", false, NOT_DEFAULT));
        data.add(new LandBeans(-35L, "BOTSWANA", "BOTSWANA", "BW", false, NOT_DEFAULT));
        data.add(new LandBeans(-34L, "BOUVET (ILE)", "BOUVETILE", "BV", false, NOT_DEFAULT));
        data.add(new LandBeans(-33L, "BHOUTAN", "BHOUTAN", "BT", false, NOT_DEFAULT));
        data.add(new LandBeans(-32L, "BAHAMAS", "BAHAMAS", "BS", false, NOT_DEFAULT));
        data.add(new LandBeans(-31L, "BRESIL", "BRESIL", "BR", false, NOT_DEFAULT));
        data.add(new LandBeans(-30L, "BONAIRE, SAINT EUSTACHE ET SABA", "BONAIRESAINTEUSTACHETSABA", "BQ", false, NOT_DEFAULT));
        data.add(new LandBeans(-29L, "BOLIVIE", "BOLIVIE", "BO", false, NOT_DEFAULT));
        data.add(new LandBeans(-28L, "BRUNEI DARUSSALAM", "BRUNEIDARUSALAM", "BN", false, NOT_DEFAULT));
        data.add(new LandBeans(-27L, "BERMUDES", "BERMUDES", "BM", false, NOT_DEFAULT));
        data.add(new LandBeans(-26L, "SAINT-BARTHELEMY", "SAINTBARTHELEMY", "BL", false, NOT_DEFAULT));
        data.add(new LandBeans(-25L, "BENIN", "BENIN", "BJ", false, NOT_DEFAULT));
        data.add(new LandBeans(-24L, "BURUNDI", "BURUNDI", "BI", false, NOT_DEFAULT));
        data.add(new LandBeans(-23L, "BAHREIN", "BAHREIN", "BH", false, NOT_DEFAULT));
        data.add(new LandBeans(-22L, "BULGARIE", "BULGARIE", "BG", true, NOT_DEFAULT));
        data.add(new LandBeans(-21L, "BURKINA FASO", "BURKINAFASO", "BF", false, NOT_DEFAULT));
        data.add(new LandBeans(-20L, "BELGIQUE", "BELGIQUE", "BE", true, NOT_DEFAULT));
        data.add(new LandBeans(-19L, "BANGLADESH", "BANGLADESH", "BD", false, NOT_DEFAULT));
        data.add(new LandBeans(-18L, "BARBADE", "BARBADE", "BB", false, NOT_DEFAULT));
        data.add(new LandBeans(-17L, "BOSNIE-HERZEGOVINE", "BOSNIEHERZEGOVINE", "BA", false, NOT_DEFAULT));
        data.add(new LandBeans(-16L, "AZERBAIDJAN", "AZERBAIDJAN", "AZ", false, NOT_DEFAULT));
        data.add(new LandBeans(-15L, "ARUBA", "ARUBA", "AW", false, NOT_DEFAULT));
        data.add(new LandBeans(-14L, "ALAND (ILES)", "ALANDILES", "AX", false, NOT_DEFAULT));
        data.add(new LandBeans(-13L, "AUSTRALIE", "AUSTRALIE", "AU", false, NOT_DEFAULT));
        data.add(new LandBeans(-12L, "AUTRICHE", "AUTRICHE", "AT", true, NOT_DEFAULT));
        data.add(new LandBeans(-11L, "SAMOA AMERICAINES", "SAMOAMERICAINES", "AS", false, NOT_DEFAULT));
        data.add(new LandBeans(-10L, "ARGENTINE", "ARGENTINE", "AR", false, NOT_DEFAULT));
        data.add(new LandBeans(-9L, "ANGOLA", "ANGOLA", "AO", false, NOT_DEFAULT));
        data.add(new LandBeans(-8L, "ARMENIE", "ARMENIE", "AM", false, NOT_DEFAULT));
        data.add(new LandBeans(-7L, "ALBANIE", "ALBANIE", "AL", false, NOT_DEFAULT));
        data.add(new LandBeans(-6L, "ANTARCTIQUE", "ANTARCTIQUE", "AQ", false, NOT_DEFAULT));
        data.add(new LandBeans(-5L, "ANGUILLA", "ANGUILA", "AI", false, NOT_DEFAULT));
        data.add(new LandBeans(-4L, "ANTIGUA-ET-BARBUDA", "ANTIGUAETBARBUDA", "AG", false, NOT_DEFAULT));
        data.add(new LandBeans(-3L, "AFGHANISTAN", "AFGHANISTAN", "AF", false, NOT_DEFAULT));
        data.add(new LandBeans(-2L, "EMIRATS ARABES UNIS", "EMIRATSARABESUNIS", "AE", false, NOT_DEFAULT));
        data.add(new LandBeans(-1L, "ANDORRE", "ANDORE", "AD", false, NOT_DEFAULT));
    }
    
    /**
     * Forwards the context to the superclass; no method in this class reads it, and the static
     * table already exists before the first constructor runs.
     */
    public LandDaoImpl(final Context context) {
        super(context);
    }

    /**
     * Returns the first bean whose server id equals the given string parsed as a long, or null
     * when none matches. The string must be a decimal long, optionally signed, such as "-75". A
     * null, empty or non-numeric value makes Long.valueOf throw NumberFormatException, and because
     * the table is never empty the parse always happens on the first loop pass.
     */
    public LandBeans findByServerPK(final String serverpk) {
        // Linear scan over the hash set, so one lookup may check all 249 beans, in the HashSet's
        // iteration order rather than the order of the adds.
        for (final LandBeans l : data) {
            // Long.valueOf runs again on every pass, so the parse is repeated for each bean tried.
            // equals is used rather than == because two Long objects with the same value need not
            // be the same instance outside the small cached range; with equals, "-200" matches a
            // bean whose id holds -200 whatever the boxing. If getServerId returned null, this
            // call would throw NullPointerException.
            if (l.getServerId().equals(Long.valueOf(serverpk))) {
                return l;
            }
        }
        // Reached only after every bean was checked without a match, so callers must handle null.
        return null;
    }

    /**
     * Returns every bean ordered by name, ascending, with null names at the end. A fresh TreeSet
     * is built on each call, so every call pays for a full sort of the table. The result is a new
     * ArrayList the caller may reorder or trim without affecting the shared set, but the beans in
     * it are the same objects held by data.
     */
    public List<LandBeans> find() {
        // The comparator orders by name only; no other bean property affects position or which
        // beans are treated as duplicates.
        final SortedSet<LandBeans> result = new TreeSet<>((o1, o2) -> {
                // Identity check first: when both names are the same String object, or both are
                // null, the beans compare equal and 0 is returned without calling compareTo.
                // Different objects with equal text still reach compareTo below, which returns 0
                // for them.
                if (o1.getName() != o2.getName()) {
                    // A null name sorts after any non-null one: o1 null gives +1 and o2 null gives
                    // -1, so nulls collect at the end of the list.
                    if (o1.getName() == null) {
                        return +1;
                    }
                    if (o2.getName() == null) {
                        return -1;
                    }
                    // String.compareTo orders by UTF-16 code units, so it is case-sensitive and
                    // ignores locale. For "ALBANIE" and "ALGERIE" the first difference is 'B' (66)
                    // against 'G' (71), which gives a negative result and puts ALBANIE first.
                    // Spaces and punctuation count too, and a space (32) is lower than any letter.
                    return o1.getName().compareTo(o2.getName());
                }
                // TreeSet treats a zero result as a duplicate, so when two beans share a name only
                // the first one added survives in the set and in the returned list. addAll follows
                // the HashSet's iteration order, so the add order above does not fix which one
                // survives.
                return 0;
        });
        // Copies references from the shared HashSet into the sorted set; the two stay separate
        // collections, so sorting never changes data.
        result.addAll(data);
        // Converts the sorted set into a list in ascending comparator order.
        return new ArrayList<>(result);
    }
    
    /**
     * Returns the single bean that the comparator below ranks first. The ranking puts null
     * defaults ahead of any value, so a bean with a null default would win over one with the
     * highest value; otherwise the largest default wins and the name breaks ties. The table is
     * never empty, so first() has an element to return; on an empty set it would throw
     * NoSuchElementException.
     */
    public LandBeans findDefault()
    {
        // Highest default value first, then by name
        final SortedSet<LandBeans> result = new TreeSet<>((o1, o2) -> {
                // Reference comparison on Long: the same boxed object, such as the shared
                // NOT_DEFAULT, skips straight to the name tiebreak. Different objects with equal
                // values pass through, get 0 from compareTo below and reach the same tiebreak.
                if (o1.getDefaultValue() != o2.getDefaultValue()) {
                    // Unlike names, a null default sorts first: o1 null gives -1, so such a bean
                    // would be the one first() returns.
                    if (o1.getDefaultValue() == null) {
                        return -1;
                    }
                    if (o2.getDefaultValue() == null) {
                        return +1;
                    }
                    // The arguments are swapped to sort descending. For defaults 0 and -1,
                    // o2.compareTo(o1) is (-1).compareTo(0) = -1, so the bean with 0 is placed
                    // ahead; with both at -1 the result is 0 and control falls through to the name
                    // comparison.
                    final int compareTo = o2.getDefaultValue().compareTo(o1.getDefaultValue());
                    // Only a real difference in value decides the order here; returning on an
                    // equal value would make beans with the same default count as duplicates
                    // before their names are compared.
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                // Same name rule as in find: identity or a double null gives 0, null names go
                // last, and the rest use String.compareTo. A pair equal in both default and name
                // still compares as 0, and TreeSet keeps only one of them.
                if (o1.getName() != o2.getName()) {
                    if (o1.getName() == null) {
                        return +1;
                    }
                    if (o2.getName() == null) {
                        return -1;
                    }
                    return o1.getName().compareTo(o2.getName());
                }
                return 0;
        });
        // Sorts the whole table just to read one element; the set is rebuilt on each call, so the
        // result reflects the static data at call time.
        result.addAll(data);
        // first() is the lowest element under the comparator: a null default if any exists, else
        // the highest default, with the alphabetically earliest name among equal defaults.
        return result.first();
    }
}
