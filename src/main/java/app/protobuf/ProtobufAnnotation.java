/*
 * Runtime implementation of the Protobuf annotation that carries only a field tag; equality,
 * hashing and toString all treat its int encoding as IntEncoding.DEFAULT.
 */
package app.protobuf;

public final class ProtobufAnnotation implements Protobuf {
    public final int tag;

    public ProtobufAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Protobuf) {
            Protobuf protobuf = (Protobuf) obj;
            if (this.tag != protobuf.tag()) {
                return false;
            }
            // Equality also requires the other annotation to use the default encoding, because
            // this implementation has no other encoding to compare against.
            if ((IntEncoding.DEFAULT).equals(protobuf.intEncoding())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the encoding hash and the tag, each with a fixed mask, so annotations that differ
        // only in tag get different hashes.
        return (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e) + (this.tag ^ 0xde0d66);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
