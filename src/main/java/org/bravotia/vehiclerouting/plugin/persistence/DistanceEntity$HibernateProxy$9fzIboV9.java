/*
 * Stands in for a DistanceEntity. Its key and distance accessors, its field read and write hooks,
 * and equals, hashCode, toString, clone, writeReplace and getHibernateLazyInitializer each pass a
 * cached Method and the call's arguments to the interceptor held in a field. They do this through
 * Hibernate's ProxyConfiguration.InterceptorDispatcher. The interceptor has to be installed with
 * $$_hibernate_set_interceptor before those calls are made. The entity-entry, dirty-tracking and
 * collection-tracker accessors skip the interceptor and run the inherited code on this object.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class DistanceEntity$HibernateProxy$9fzIboV9 extends DistanceEntity implements HibernateProxy, ProxyConfiguration {
   /**
    * Read fresh on every intercepted call, not captured once. It stays null until
    * $$_hibernate_set_interceptor runs, and until then the dispatcher has only the stub value
    * passed with each call.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   /**
    * Resolved once in the static block and handed to the interceptor, so it can tell which call it
    * is serving.
    */
   private static final Method cloneMethod;
   private static final Method writeReplaceMethod;
   private static final Method getKeyMethod;
   private static final Method getDistanceMethod;
   private static final Method readDistanceMethod;
   private static final Method writeDistanceMethod;
   private static final Method equalsMethod;
   private static final Method readKeyMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method hashCodeMethod;
   private static final Method writeKeyMethod;
   private static final Method toStringMethod;

   static {
      // clone is protected on Object, and getKey and getDistance are package-private, so they need
      // getDeclaredMethod; getMethod finds only public methods. The hooks, equals and hashCode are
      // public, so getMethod finds them.
      try {
         cloneMethod = Object.class.getDeclaredMethod("clone");
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getKeyMethod = DistanceEntity.class.getDeclaredMethod("getKey");
         getDistanceMethod = DistanceEntity.class.getDeclaredMethod("getDistance");
         readDistanceMethod = DistanceEntity.class.getMethod("$$_hibernate_read_distance");
         writeDistanceMethod = DistanceEntity.class.getMethod("$$_hibernate_write_distance", Long.class);
         equalsMethod = DistanceEntity.class.getMethod("equals", Object.class);
         readKeyMethod = DistanceEntity.class.getMethod("$$_hibernate_read_key");
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         hashCodeMethod = DistanceEntity.class.getMethod("hashCode");
         writeKeyMethod = DistanceEntity.class.getMethod("$$_hibernate_write_key", DistanceKey.class);
         toStringMethod = Object.class.getMethod("toString");
      } catch (Throwable e) {
         // A method that cannot be found makes class initialization fail, so the class is unusable
         // from the start rather than failing on some later call.
         throw rethrow(e);
      }
   }

   public DistanceKey $$_hibernate_read_key() {
      // The cast expects the interceptor to return a DistanceKey or null; any other result throws
      // ClassCastException here.
      return (DistanceKey)intercept(this, readKeyMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_key(DistanceKey key) {
      intercept(this, writeKeyMethod, new Object[]{key}, null, this.$$_hibernate_interceptor);
   }

   public Long $$_hibernate_read_distance() {
      return (Long)intercept(this, readDistanceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_distance(Long distance) {
      intercept(this, writeDistanceMethod, new Object[]{distance}, null, this.$$_hibernate_interceptor);
   }

   protected Object clone() throws CloneNotSupportedException {
      return intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public Object writeReplace() {
      return intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Overriding this package-private getter means same-package callers also go through the
    * interceptor instead of reading the inherited field.
    */
   DistanceKey getKey() {
      return (DistanceKey)intercept(this, getKeyMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   Long getDistance() {
      return (Long)intercept(this, getDistanceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The interceptor field is written only here; nothing stops it being replaced later or set to
    * null.
    */
   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   public boolean equals(Object o) {
      // The stub is false, not null, because the result is unboxed to boolean and unboxing a null
      // Boolean throws NullPointerException.
      return (Boolean)intercept(this, equalsMethod, new Object[]{o}, false, this.$$_hibernate_interceptor);
   }

   /**
    * From here through getCollectionTracker, each method calls the inherited implementation
    * directly, so this bookkeeping acts on this object and never reaches the interceptor.
    */
   public Object $$_hibernate_getEntityInstance() {
      return super.$$_hibernate_getEntityInstance();
   }

   public EntityEntry $$_hibernate_getEntityEntry() {
      return super.$$_hibernate_getEntityEntry();
   }

   public void $$_hibernate_setEntityEntry(EntityEntry entry) {
      super.$$_hibernate_setEntityEntry(entry);
   }

   public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
      return super.$$_hibernate_getPreviousManagedEntity();
   }

   public void $$_hibernate_setPreviousManagedEntity(ManagedEntity entity) {
      super.$$_hibernate_setPreviousManagedEntity(entity);
   }

   public ManagedEntity $$_hibernate_getNextManagedEntity() {
      return super.$$_hibernate_getNextManagedEntity();
   }

   public void $$_hibernate_setNextManagedEntity(ManagedEntity entity) {
      super.$$_hibernate_setNextManagedEntity(entity);
   }

   public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
      return super.$$_hibernate_getInterceptor();
   }

   public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
      super.$$_hibernate_setInterceptor(interceptor);
   }

   public void $$_hibernate_trackChange(String attributeName) {
      super.$$_hibernate_trackChange(attributeName);
   }

   public String[] $$_hibernate_getDirtyAttributes() {
      return super.$$_hibernate_getDirtyAttributes();
   }

   public boolean $$_hibernate_hasDirtyAttributes() {
      return super.$$_hibernate_hasDirtyAttributes();
   }

   public void $$_hibernate_clearDirtyAttributes() {
      super.$$_hibernate_clearDirtyAttributes();
   }

   public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
      super.$$_hibernate_suspendDirtyTracking(suspend);
   }

   public CollectionTracker $$_hibernate_getCollectionTracker() {
      return super.$$_hibernate_getCollectionTracker();
   }

   public int hashCode() {
      // The stub is 0 for the same unboxing reason as in equals.
      return (Integer)intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Hands key and distance to the superclass constructor; the interceptor is still unset
    * afterwards.
    */
   public DistanceEntity$HibernateProxy$9fzIboV9(DistanceKey key, Long distance) {
      super(key, distance);
   }

   /**
    * Leaves superclass state to its own no-argument constructor and leaves the interceptor null.
    */
   public DistanceEntity$HibernateProxy$9fzIboV9() {
   }

   // Hands a call to the interceptor and passes on whatever it throws unchanged.
   private static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, ProxyConfiguration.Interceptor interceptor) {
      try {
         // The stub value goes to the dispatcher as the result to use when no interceptor is set.
         return ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
      } catch (Throwable e) {
         // Because rethrow is declared to return RuntimeException, the call can be written as
         // throw rethrow(e), and the compiler then sees this branch end without a return value.
         throw rethrow(e);
      }
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable, checked or not, propagates
      // unchanged.
      throw (T)thrown;
   }
}
