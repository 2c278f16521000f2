/*
 * Immutable pair of an id and its prerequisite id; only prerequisiteId is checked for null at
 * construction.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;

public final class Dependency {
  public final String id;

  public final String prerequisiteId;

  public Dependency(String id, String prerequisiteId) {
    Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
    this.id = id;
    this.prerequisiteId = prerequisiteId;
  }
}
