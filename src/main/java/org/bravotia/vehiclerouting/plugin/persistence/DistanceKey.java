/*
 * Serves as the composite primary key of DistanceEntity: a pair of location ids that JPA compares
 * and hashes by value.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * The id of a DistanceEntity: the ids of the locations it goes from and to.
 */
@Embeddable
public class DistanceKey implements Serializable {
   private Long fromId;
   private Long toId;

   // For Hibernate.
   protected DistanceKey() {
   }

   /**
    * Takes primitive longs, so a key built here never holds null ids; only the no-argument
    * constructor leaves them null.
    */
   public DistanceKey(long fromId, long toId) {
      this.fromId = fromId;
      this.toId = toId;
   }

   Long getFromId() {
      return fromId;
   }

   void setFromId(Long fromId) {
      this.fromId = fromId;
   }

   Long getToId() {
      return toId;
   }

   void setToId(Long toId) {
      this.toId = toId;
   }

   /**
    * Two keys match only when both ids match, nulls included, and hashCode uses the same pair, so
    * equal keys always hash alike.
    */
   public boolean equals(Object o) {
      if (!(o instanceof DistanceKey)) {
         return false;
      }
      DistanceKey other = (DistanceKey)o;
      return Objects.equals(fromId, other.fromId) && Objects.equals(toId, other.toId);
   }

   public int hashCode() {
      return Objects.hash(fromId, toId);
   }
}
