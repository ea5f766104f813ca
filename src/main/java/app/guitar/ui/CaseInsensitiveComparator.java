package app.guitar.ui;

import java.util.Comparator;

// Comparator for sorting filenames alphabetically, ignoring case
final public class CaseInsensitiveComparator implements Comparator<String> {
	/**
	 * Names differing only in case compare equal. A null name throws.
	 */
	public int compare(String one, String two) {
		return one.compareToIgnoreCase(two);
	}
}
