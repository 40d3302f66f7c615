/*
 * Calls the duplicate-name resolver's companion with a name, the names already taken, the regex it
 * builds for that name, and 1. It then checks which " (n)" suffix comes back, or that the name
 * comes back unchanged.
 */
package app.utils;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/**
 * Create/edit host: a copy of an entity gets the first free " (n)" suffix.
 */
public class DuplicateHostNameTest {

    private static String unique(String name, List<String> existing) {
        DuplicateNameResolver.Companion names = DuplicateNameResolver.companion;
        return names.makeUniqueName(name, existing, names.duplicateNameRegex(name), 1);
    }

    @Test
    public void copiesTakeTheSmallestFreeNumber() {
        assertEquals("Host (1)", unique("Host", List.of("Host")));
        assertEquals("Host (3)", unique("Host", List.of("Host", "Host (1)", "Host (2)")));
        // With (1) and (3) taken, the gap at 2 is chosen, not the number after the highest.
        assertEquals("Host (2)", unique("Host", List.of("Host", "Host (1)", "Host (3)")));
    }

    @Test
    public void namesWithoutAnExactMatchOrWithRegexCharactersStayAsTheyAre() {
        assertEquals("Host", unique("Host", List.of()));
        // Without the bare name among the existing ones, the name is returned unchanged even
        // though a copy exists.
        assertEquals("Host", unique("Host", List.of("Host (1)")));
        // The dot in a.b matches only a dot: axb (1) is not a copy of a.b, so a.b still gets (1).
        assertEquals("a.b (1)", unique("a.b", List.of("a.b", "axb (1)")));
    }
}
