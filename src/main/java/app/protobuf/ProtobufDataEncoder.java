/*
 * Serializes objects into protobuf wire format on an output stream, choosing a path in encodeValue
 * from each value's runtime type. Strings, numbers, booleans, bytes, collections and maps are
 * written directly. Other types go to a registered object encoder, to a registered value encoder
 * through the shared ValueEncoderContext, to the enum path, or to the fallback encoder. Nested
 * messages are length-delimited: the encoder runs once into a CountingOutputStream to measure the
 * size, then again into the real stream after the key and length. Output is mutable state that is
 * swapped during measurement, so calls on one instance must not interleave.
 */
package app.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import defaults.MapEntryEncoder;
import encoders.Encoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

public final class ProtobufDataEncoder implements ObjectEncoderContext {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final FieldDescriptor valueField;
    public static final FieldDescriptor keyField;
    public static final MapEntryEncoder unitEncoder;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    /**
     * Used for objects that have no registered encoder and are not enums.
     */
    public final ObjectEncoder fallbackEncoder;

    /**
     * Reused for every value-encoder call; encodeValue resets its state before each use.
     */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);
    public OutputStream output;

    public ProtobufDataEncoder(ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        encodeValue(field, value, true);
        return this;
    }

    /**
     * Writes a varint field with wire type 0: the key is tag << 3 (tag 3 gives key byte 0x18),
     * followed by the value. A negative int goes through the unsigned shift in writeVarint32, so
     * -1 takes five bytes.
     */
    public final void encodeInt(FieldDescriptor field, int value, boolean ignoreDefault) throws IOException {
        // Zero is the protobuf default and is left out when ignoreDefault is set.
        if (ignoreDefault && value == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((ProtobufAnnotation) protobuf).tag << 3);
        writeVarint32(value);
    }

    public final void encodeValue(FieldDescriptor field, Object value, boolean ignoreDefault) throws IOException {
        // A null value writes nothing, whatever ignoreDefault says.
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence str = (CharSequence) value;
            if (ignoreDefault && str.length() == 0) {
                return;
            }
            // Strings use wire type 2: the key, then the UTF-8 byte length as a varint, then the
            // bytes. For example, tag 1 with "hi" writes 0x0A 0x02 'h' 'i'.
            writeVarint32((fieldTag(field) << 3) | 2);
            byte[] bytes = str.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            output.write(bytes);
        } else if (value instanceof Collection) {
            Collection<?> collection = (Collection<?>) value;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                // Each element is written as its own field with the same tag, with ignoreDefault
                // off so that zero or empty elements are kept.
                encodeValue(field, it.next(), false);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            Iterator it2 = map.entrySet().iterator();
            while (it2.hasNext()) {
                // Each map entry is written as a nested message through unitEncoder, again keeping
                // default entries.
                encodeNested(unitEncoder, field, (Map.Entry<?, ?>) it2.next(), false);
            }
        } else if (value instanceof Double) {
            double v = ((Double) value).doubleValue();
            if (ignoreDefault && v == 0.0d) {
                return;
            }
            // Doubles use wire type 1 with eight little-endian bytes; floats below use wire type 5
            // with four bytes.
            writeVarint32((fieldTag(field) << 3) | 1);
            output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(v).array());
        } else if (value instanceof Float) {
            float v2 = ((Float) value).floatValue();
            if (ignoreDefault && v2 == 0.0f) {
                return;
            }
            writeVarint32((fieldTag(field) << 3) | 5);
            output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(v2).array());
        } else if (value instanceof Number) {
            // Other numbers are widened to long and written as a varint; because writeVarint64
            // shifts unsigned, a negative value takes ten bytes.
            long itemValue = ((Number) value).longValue();
            if (ignoreDefault && itemValue == 0) {
                return;
            }
            Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((ProtobufAnnotation) protobuf).tag << 3);
            writeVarint64(itemValue);
        } else if (value instanceof Boolean) {
            // Booleans become 1 or 0 through encodeInt, so false is dropped when defaults are
            // ignored.
            encodeInt(field, true != ((Boolean) value).booleanValue() ? 0 : 1, ignoreDefault);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (ignoreDefault && bytes.length == 0) {
                return;
            }
            writeVarint32((fieldTag(field) << 3) | 2);
            writeVarint32(bytes.length);
            output.write(bytes);
        } else {
            // The lookup is by exact runtime class, so a subclass of a registered type falls
            // through to the later branches.
            ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                encodeNested(objectEncoder, field, value, ignoreDefault);
                return;
            }
            Encoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                ValueEncoderContext ctx = valueContext;
                // Resets the shared context so the value encoder can add exactly one value for
                // this field.
                ctx.done = false;
                ctx.currentField = field;
                ctx.skipDefaults = ignoreDefault;
                valueEncoder.encode(value, ctx);
            } else if (value instanceof ProtoEnum) {
                // Enums always skip a zero number or ordinal, even inside a collection where
                // ignoreDefault is false.
                encodeInt(field, ((ProtoEnum) value).getNumber(), true);
            } else if (value instanceof Enum) {
                encodeInt(field, ((Enum) value).ordinal(), true);
            } else {
                encodeNested(fallbackEncoder, field, value, ignoreDefault);
            }
        }
    }

    /**
     * Writes the value as a length-delimited nested message. The object encoder runs twice, so it
     * must produce the same bytes both times, and any side effects must be safe to repeat.
     */
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        long size;
        CountingOutputStream countingStream = new CountingOutputStream();
        countingStream.count = 0L;
        try {
            OutputStream previous = output;
            // Redirects output so the first pass only counts bytes; the finally block restores it
            // even if encoding throws.
            output = countingStream;
            try {
                objectEncoder.encode(value, this);
            } finally {
                output = previous;
            }
            size = countingStream.count;
        } catch (Throwable e) {
            try {
                countingStream.close();
            } catch (Throwable e2) {
                // A failure while closing is attached as suppressed, so the original exception is
                // the one that propagates.
                e.addSuppressed(e2);
            }
            throw e;
        }
        countingStream.close();
        // An empty nested message is dropped when defaults are skipped.
        if (skipDefault && size == 0) {
            return;
        }
        writeVarint32((fieldTag(field) << 3) | 2);
        // The length is written with writeVarint64 because the byte counter is a long.
        writeVarint64(size);
        objectEncoder.encode(value, this);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        // This long overload always skips zero, whereas encodeValue follows its flag.
        if (value == 0) {
            return this;
        }
        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((ProtobufAnnotation) protobuf).tag << 3);
        writeVarint64(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    /**
     * Throws EncodingException when the descriptor has no Protobuf property; the cast assumes the
     * property is a ProtobufAnnotation.
     */
    public static int fieldTag(FieldDescriptor field) {
        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufAnnotation) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * Emits 7 bits per byte, lowest group first, with the high bit set on every byte but the last;
     * for example, 300 becomes 0xAC 0x02.
     */
    public final void writeVarint32(int value) throws IOException {
        while (true) {
            int upperBits = value & (-128);
            if (upperBits != 0) {
                output.write((value & 127) | 128);
                value >>>= 7;
            } else {
                output.write(value & 127);
                return;
            }
        }
    }

    /**
     * Uses the same scheme for longs; the unsigned shift ends the loop after at most ten bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        while (true) {
            long upperBits = (-128) & value;
            if (upperBits != 0) {
                output.write((((int) value) & 127) | 128);
                value >>>= 7;
            } else {
                output.write(((int) value) & 127);
                return;
            }
        }
    }

    static {
        // The key and value descriptors carry tags 1 and 2, which is the protobuf layout for map
        // entries.
        keyField = new FieldDescriptor("key", Collections.unmodifiableMap(Collections.singletonMap(Protobuf.class, new ProtobufAnnotation(1))));
        valueField = new FieldDescriptor("value", Collections.unmodifiableMap(Collections.singletonMap(Protobuf.class, new ProtobufAnnotation(2))));
        unitEncoder = new MapEntryEncoder(1);
    }
}
