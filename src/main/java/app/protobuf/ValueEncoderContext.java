/*
 * Single-use context given to a ValueEncoder. It accepts one string or boolean and forwards it to
 * the owning ProtobufDataEncoder, using the field and default-skipping flag that encodeValue set
 * just before.
 */
package app.protobuf;

import java.io.IOException;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueContext;

public final class ValueEncoderContext implements ValueContext {
    public boolean done = false;
    public boolean skipDefaults = false;
    public FieldDescriptor currentField;
    public final ProtobufDataEncoder encoder;

    public ValueEncoderContext(ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueContext add(String value) throws IOException {
        // A second add for the same value throws; only ProtobufDataEncoder.encodeValue resets
        // done.
        if (this.done) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.done = true;
        this.encoder.encodeValue(this.currentField, value, this.skipDefaults);
        return this;
    }

    @Override
    public final ValueContext add(boolean value) throws IOException {
        if (this.done) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.done = true;
        // Booleans are written as varint 1 or 0 and are subject to the same default skipping as
        // ints.
        this.encoder.encodeInt(this.currentField, true == value ? 1 : 0, this.skipDefaults);
        return this;
    }
}
