/*
 * Holds one slot's makeup effect settings as public mutable fields that callers read and write
 * directly. Each effect has an item index and an opacity, and most effects also have an asset
 * path. reset returns a subset of these fields to the empty state.
 */
package app.makeup.editor;

public class EffectSettings {
    /**
     * reset never touches slotLabel, slotId or slotPath, so they keep their values across a reset.
     */
    public String slotLabel;
    public int slotId;
    public String slotPath;
    public int lipIndex = 0;
    /**
     * The string "none" is the empty value for every path field here, both at construction and
     * after reset.
     */
    public String lipTexturePath = "none";
    public int lipOpacity = 0;
    public int blushIndex = 0;
    public int blushOpacity = 0;
    public int foundationIndex = 0;
    public int foundationOpacity = 0;
    public String eyebrowPath = "none";
    public int eyebrowIndex = 0;
    public int eyebrowOpacity = 0;
    public String eyeColorPath = "none";
    public int eyeColorIndex = 0;
    public int eyeColorOpacity = 0;
    public int eyeIndex = 0;
    public int eyeOpacity = 0;
    public String contourPath = "none";
    public int contourIndex = 0;
    public int contourOpacity = 0;
    public String blendPath = "none";
    public int blendIndex = 0;
    public int blendOpacity = 0;
    public String cheekPath = "none";
    public int cheekIndex = 0;
    public int cheekOpacity = 0;
    public String glossPath = "none";
    public int glossIndex = 0;
    public int glossOpacity = 0;
    public String tintPath = "none";
    public int tintIndex = 0;
    public int tintOpacity = 0;
    public String highlightPath = "none";
    public int highlightIndex = 0;
    public int highlightOpacity = 0;
    public String linerPath = "none";
    public int linerIndex = 0;
    public int linerOpacity = 0;
    public String sparklePath = "none";
    public int sparkleIndex = 0;
    public int sparkleOpacity = 0;
    public String shadowPath = "none";
    public int shadowIndex = 0;
    public int shadowOpacity = 0;
    public String maskPath = "none";
    public int maskIndex = 0;
    public int maskOpacity = 0;

    /**
     * Sets paths to "none" and opacities to 0 for most effects. It leaves every cheek and gloss
     * field as it was, and also the eyebrow, eyeColor, eye, contour, blend, tint, highlight,
     * liner, sparkle, shadow and mask indexes.
     */
    public void reset() {
        // lipIndex becomes -1 here, unlike its initial value of 0 and unlike blushIndex and
        // foundationIndex, which reset to 0.
        lipIndex = -1;
        lipTexturePath = "none";
        lipOpacity = 0;
        contourPath = "none";
        contourOpacity = 0;
        blendPath = "none";
        blendOpacity = 0;
        eyeColorPath = "none";
        eyeColorOpacity = 0;
        eyeOpacity = 0;
        tintPath = "none";
        tintOpacity = 0;
        blushIndex = 0;
        blushOpacity = 0;
        foundationIndex = 0;
        foundationOpacity = 0;
        eyebrowPath = "none";
        eyebrowOpacity = 0;
        maskPath = "none";
        maskOpacity = 0;
        highlightPath = "none";
        highlightOpacity = 0;
        linerPath = "none";
        linerOpacity = 0;
        sparklePath = "none";
        sparkleOpacity = 0;
        shadowPath = "none";
        shadowOpacity = 0;
    }
}
