/*
 * A sheet that owns the DetentCalculator for its layout and is named in the warnings that the
 * calculator logs.
 */
package unnamed;

public class SheetHost {
    public final DetentCalculator detentCalculator = new DetentCalculator(this);
}
