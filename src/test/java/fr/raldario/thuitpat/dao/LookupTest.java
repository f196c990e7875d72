/*
 * Plain JUnit tests of CatalogDaoImpl and LandDaoImpl, built with a null context. They cover
 * default entries, sort order, unknown types and lookup by server key.
 */
package fr.raldario.thuitpat.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.raldario.thuitpat.bean.CatalogBeans;
import fr.raldario.thuitpat.bean.LandBeans;

import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

/**
 * The lookup rules that the COVID test form rests on.
 */
public class LookupTest {

	private final CatalogDaoImpl catalogs = new CatalogDaoImpl(null);
	private final LandDaoImpl lands = new LandDaoImpl(null);

	@Test
	public void catalogDefaultIsTheEntryWhoseDefaultValueIsHighest() {
		// Checks the default entry's server id for each of the four catalog types; these are the
		// values the QR code carries when the form is left untouched.
		assertEquals(Long.valueOf(-70177L), this.catalogs.findDefault(-70042L).getServerId());
		assertEquals(Long.valueOf(-70176L), this.catalogs.findDefault(-70043L).getServerId());
		assertEquals(Long.valueOf(-70180L), this.catalogs.findDefault(-70044L).getServerId());
		assertEquals(Long.valueOf(-70194L), this.catalogs.findDefault(-70045L).getServerId());
		try {
			this.catalogs.findDefault(-1L);
			// Reached only if findDefault returns for a type that has no entries.
			throw new AssertionError("no default for an unknown type");
		} catch (NoSuchElementException expected) {
			// an unknown type has no entries
		}
	}

	@Test
	public void catalogTypeIsSortedByOrderThenLabel() {
		List<CatalogBeans> symptoms = this.catalogs.findByType(-70043L);
		assertEquals(8, symptoms.size());
		assertEquals("Asymptomatique", symptoms.get(0).getLabel());
		// Sorted by label alone, Inconnu would come before the lower-case symptom entries; at
		// index 7 it shows that the order field decides first.
		assertEquals("symptômes apparus plus de quatre semaines avant le prélèvement", symptoms.get(6).getLabel());
		assertEquals("Inconnu", symptoms.get(7).getLabel());

		List<CatalogBeans> departments = this.catalogs.findByType(-70048L);
		assertEquals(108, departments.size());
		assertEquals("Ain", departments.get(0).getLabel());
		assertEquals("Aisne", departments.get(1).getLabel());
		assertEquals("Yvelines", departments.get(departments.size() - 1).getLabel());

		assertTrue(this.catalogs.findByType(-1L).isEmpty());
	}

	@Test
	public void landsAreSortedByNameWithFranceAsDefaultAndFoundByServerKey() {
		List<LandBeans> all = this.lands.find();
		assertEquals(249, all.size());
		assertEquals("AFGHANISTAN", all.get(0).getName());
		// Each name compares strictly below the next, so the list is sorted and holds no duplicate
		// names.
		for (int i = 1; i < all.size(); i++) {
			assertTrue(all.get(i - 1).getName().compareTo(all.get(i).getName()) < 0);
		}

		LandBeans france = this.lands.findDefault();
		assertEquals("FRANCE", france.getName());
		// -75 and -075 both find France, while 75 finds nothing.
		assertEquals(france, this.lands.findByServerPK("-75"));
		assertEquals(france, this.lands.findByServerPK("-075"));
		assertNull(this.lands.findByServerPK("75"));
	}

}
