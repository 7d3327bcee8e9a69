/*
 * Writes a rollout assignment into an encoding sink as five named fields, using the shared
 * INSTANCE and the static field descriptors below. encode casts both untyped arguments, so callers
 * must pass a RolloutAssignment and an EncodingSink or get a ClassCastException.
 */
package app.rollout;

import java.io.IOException;

import app.encoding.Encoder;
import app.encoding.EncodingSink;
import app.encoding.FieldDescriptor;

public final class RolloutEncoder implements Encoder {
    /**
     * Stateless singleton; one instance can serve all encode calls.
     */
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();

    @Override // encoding.Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        AbstractRolloutAssignment rolloutAssignment = (AbstractRolloutAssignment) obj;
        EncodingSink objectEncoderContext = (EncodingSink) obj2;
        // Narrows to the concrete RolloutAssignment to read its fields, so any other subclass of
        // AbstractRolloutAssignment fails here.
        RolloutAssignment rolloutAssignment2 = (RolloutAssignment) rolloutAssignment;
        objectEncoderContext.add(ROLLOUT_ID, rolloutAssignment2.rolloutId);
        objectEncoderContext.add(PARAMETER_KEY, rolloutAssignment2.parameterKey);
        objectEncoderContext.add(PARAMETER_VALUE, rolloutAssignment2.parameterValue);
        objectEncoderContext.add(VARIANT_ID, rolloutAssignment2.variantId);
        // templateVersion is an int written through addInt, while the other four fields go through
        // add.
        objectEncoderContext.addInt(TEMPLATE_VERSION, rolloutAssignment2.templateVersion);
    }

    /**
     * Declared after INSTANCE but still assigned before any outside encode call, because class
     * initialization finishes first; each name labels the matching field in the encoded output.
     */
    public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor PARAMETER_KEY = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");
    public static final FieldDescriptor TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");
}
