/*
 * Checks the R resource table through reflection on its public static fields. The first test
 * confirms that each type class keeps all its ids inside one block starting 0x7f that no other
 * class uses, and that no id repeats. The second confirms that every styleable index constant
 * picks its own attribute id from its array, and that every array slot has such a constant.
 * Neither test needs setup, so they can run in either order.
 */
package rps.hsed.bhi.surveymobile.droid.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    /** Job 1: every type class holds its own 0x7fTT block, and no two ids are the same. */
    @Test
    public void eachTypeClassHasItsOwnBlockOfUniqueIds() throws Exception {
        Class<?>[] types = {R.array.class, R.attr.class, R.bool.class, R.color.class, R.dimen.class,
                R.drawable.class, R.id.class, R.integer.class, R.layout.class, R.menu.class,
                R.string.class, R.style.class, R.xml.class};
        Map<Integer, String> typeOfBlock = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : types) {
            Field[] fields = type.getFields();
            assertTrue(type.getSimpleName() + " holds no ids", fields.length > 0);
            // The block is the top 16 bits of the first id. For example, 0x7f0a0003 >>> 16 gives
            // 0x7f0a, whose high byte 0x7f passes the next check.
            int block = fields[0].getInt(null) >>> 16;
            assertEquals(type.getSimpleName() + " is not in a 0x7fTT block", 0x7f, block >>> 8);
            // Map.put returns the earlier owner of the key, so null means no previous class
            // claimed this block.
            assertNull(type.getSimpleName() + " shares its block", typeOfBlock.put(block, type.getSimpleName()));
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " is outside its type's block", block, id >>> 16);
                // One set spans all classes, so an id shared by two types fails here as well as a
                // repeat within one type.
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }

    /** Job 2: each R.styleable.Set_attr indexes R.attr.attr in R.styleable.Set, and every element has one. */
    @Test
    public void styleableIndexesPointAtTheirAttributes() throws Exception {
        Map<String, int[]> sets = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            // Only int[] fields are sets; the int fields are index constants handled by the second
            // loop.
            if (field.getType() == int[].class) {
                sets.put(field.getName(), (int[]) field.get(null));
            }
        }
        // Comparing the exact set of names fails on any styleable array that is added or removed.
        assertEquals(Set.of("FlowLayout", "FlowLayout_LayoutParams", "FontFamily", "FontFamilyFont", "MvxBinding",
                "MvxControl", "MvxImageView", "MvxListView", "numberpicker"), sets.keySet());
        Set<String> indexed = new HashSet<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String set = null;
            for (String candidate : sets.keySet()) {
                // The longest matching prefix wins, so FlowLayout_LayoutParams_x goes to
                // FlowLayout_LayoutParams rather than FlowLayout.
                if (field.getName().startsWith(candidate + "_") && (set == null || candidate.length() > set.length())) {
                    set = candidate;
                }
            }
            assertNotNull(field.getName() + " names no set", set);
            // For example, FlowLayout_orientation under set FlowLayout yields orientation. The
            // getField call below throws if R.attr has no such field, and an out-of-range index
            // throws too, so either case fails the test.
            String attr = field.getName().substring(set.length() + 1);
            int index = field.getInt(null);
            assertEquals(field.getName() + " points at another attribute",
                    R.attr.class.getField(attr).getInt(null), sets.get(set)[index]);
            // Records which slot this constant covers, so the final loop can find array entries
            // that have no constant.
            indexed.add(set + "[" + index + "]");
        }
        for (Map.Entry<String, int[]> set : sets.entrySet()) {
            for (int i = 0; i < set.getValue().length; i++) {
                assertTrue(set.getKey() + "[" + i + "] has no index constant", indexed.contains(set.getKey() + "[" + i + "]"));
            }
        }
    }
}
