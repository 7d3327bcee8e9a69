/*
 * Component whose onInitialize returns false, so a first initialize call marks it initialized.
 */
package analytics.upload;

public final class DisabledComponent extends BaseComponent {
    public DisabledComponent(MeasurementCore core) {
        super(core);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
