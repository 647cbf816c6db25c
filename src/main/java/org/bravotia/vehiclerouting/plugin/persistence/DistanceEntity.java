/*
 * Holds one stored distance, identified by an embedded DistanceKey, with equality defined over the
 * key and the distance together.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.util.Objects;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * The distance from one location to another, keyed by the pair of location ids.
 */
@Entity
public class DistanceEntity {
   @EmbeddedId
   private DistanceKey key;
   private Long distance;

   // For Hibernate.
   protected DistanceEntity() {
   }

   public DistanceEntity(DistanceKey key, Long distance) {
      this.key = key;
      this.distance = distance;
   }

   DistanceKey getKey() {
      return key;
   }

   Long getDistance() {
      return distance;
   }

   /**
    * Uses instanceof rather than an exact class match, so a Hibernate proxy subclass of this
    * entity can equal a plain instance; null fields match through Objects.equals.
    */
   public boolean equals(Object o) {
      if (!(o instanceof DistanceEntity)) {
         return false;
      }
      DistanceEntity other = (DistanceEntity)o;
      return Objects.equals(key, other.key) && Objects.equals(distance, other.distance);
   }

   public int hashCode() {
      return Objects.hash(key, distance);
   }
}
