/*
 * Holds a key and an optional Long as a value object: equals compares both fields with null-aware
 * Intrinsics.areEqual. hashCode is 31 times the key's hash plus the value's hash, or 0 for a null
 * value, so key "a" with no value hashes to 3007; this needs a non-null key.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;

public final class Preference {
  public final String key;

  public final Long value;

  public Preference(String key, Long value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof Preference) ) {
        return false;
    }
    Preference preference = (Preference) object;
    if (!Intrinsics.areEqual(this.key, preference.key)) {
        return false;
    }
    if (!Intrinsics.areEqual(this.value, preference.value)) {
        return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hashCode = key.hashCode() * 31;
    Long value = this.value;
    return hashCode + (value == null ? 0 : value.hashCode());
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("Preference(");
    builder.append("key=");
    builder.append(key);
    builder.append(", value=");
    builder.append(value);
    builder.append(')');
    return builder.toString();
  }
}
