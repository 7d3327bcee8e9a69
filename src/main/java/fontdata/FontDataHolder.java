package fontdata;

/** Holds a model and the value last loaded through it. */
public class FontDataHolder {
    public final Object model;
    public Object data;

    public FontDataHolder(Object model) {
        this.model = model;
    }
}
