/*
 * Prints three resource ids from the R table as eight-digit hex. It then reads two entries of the
 * FlowLayout styleable array by their index constants and prints each one beside the matching
 * R.attr id, so the two values can be compared by eye.
 */
import rps.hsed.bhi.surveymobile.droid.nl.R;

/** A caller of the resource table: reads a few ids and one styleable set's attributes, and prints them in hex. */
public class ResourceIdsExample {

    public static void main(String[] args) {
        System.out.printf("R.layout.loginlayout = 0x%08x%n", R.layout.loginlayout);
        System.out.printf("R.string.login = 0x%08x%n", R.string.login);
        System.out.printf("R.menu.surveysmenu = 0x%08x%n", R.menu.surveysmenu);
        int[] flowLayout = R.styleable.FlowLayout;
        // The index constant selects the slot, so a matching pair shows the array and R.attr
        // agree.
        System.out.printf("FlowLayout orientation = 0x%08x (R.attr.orientation = 0x%08x)%n",
                flowLayout[R.styleable.FlowLayout_orientation], R.attr.orientation);
        System.out.printf("FlowLayout horizontalSpacing = 0x%08x (R.attr.horizontalSpacing = 0x%08x)%n",
                flowLayout[R.styleable.FlowLayout_horizontalSpacing], R.attr.horizontalSpacing);
    }
}
