/*
 * Stands in for a DistanceKey. Calls to its fromId and toId getters and setters, its field hooks,
 * and equals, hashCode, toString, clone, writeReplace and getHibernateLazyInitializer become a
 * dispatch to the interceptor stored in a field. Each dispatch carries a Method resolved once at
 * class load. The interceptor must be set through $$_hibernate_set_interceptor before those calls.
 * The attribute-interceptor and composite-owner methods skip it and run the inherited code on this
 * object.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.engine.spi.CompositeOwner;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class DistanceKey$HibernateProxy$1Q4TiDuH extends DistanceKey implements HibernateProxy, ProxyConfiguration {
   /**
    * Null until $$_hibernate_set_interceptor is called, and read again on every dispatched call.
    */
   private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
   private static final Method setFromIdMethod;
   private static final Method writeFromIdMethod;
   private static final Method setToIdMethod;
   private static final Method cloneMethod;
   private static final Method toStringMethod;
   private static final Method writeReplaceMethod;
   private static final Method getHibernateLazyInitializerMethod;
   private static final Method getToIdMethod;
   private static final Method readFromIdMethod;
   private static final Method writeToIdMethod;
   private static final Method equalsMethod;
   private static final Method hashCodeMethod;
   private static final Method getFromIdMethod;
   private static final Method readToIdMethod;

   static {
      // setFromId, setToId, getFromId and getToId are package-private and clone is protected, so
      // getDeclaredMethod is required for them; getMethod would miss them.
      try {
         setFromIdMethod = DistanceKey.class.getDeclaredMethod("setFromId", Long.class);
         writeFromIdMethod = DistanceKey.class.getMethod("$$_hibernate_write_fromId", Long.class);
         setToIdMethod = DistanceKey.class.getDeclaredMethod("setToId", Long.class);
         cloneMethod = Object.class.getDeclaredMethod("clone");
         toStringMethod = Object.class.getMethod("toString");
         writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
         getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
         getToIdMethod = DistanceKey.class.getDeclaredMethod("getToId");
         readFromIdMethod = DistanceKey.class.getMethod("$$_hibernate_read_fromId");
         writeToIdMethod = DistanceKey.class.getMethod("$$_hibernate_write_toId", Long.class);
         equalsMethod = DistanceKey.class.getMethod("equals", Object.class);
         hashCodeMethod = DistanceKey.class.getMethod("hashCode");
         getFromIdMethod = DistanceKey.class.getDeclaredMethod("getFromId");
         readToIdMethod = DistanceKey.class.getMethod("$$_hibernate_read_toId");
      } catch (Throwable e) {
         // A lookup failure escapes the static initializer, so the class fails to initialize
         // instead of breaking later.
         throw rethrow(e);
      }
   }

   /**
    * The Long cast accepts a null from the interceptor; any non-Long result throws
    * ClassCastException here.
    */
   public Long $$_hibernate_read_fromId() {
      return (Long)intercept(this, readFromIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_fromId(Long fromId) {
      intercept(this, writeFromIdMethod, new Object[]{fromId}, null, this.$$_hibernate_interceptor);
   }

   public Long $$_hibernate_read_toId() {
      return (Long)intercept(this, readToIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public void $$_hibernate_write_toId(Long toId) {
      intercept(this, writeToIdMethod, new Object[]{toId}, null, this.$$_hibernate_interceptor);
   }

   protected Object clone() throws CloneNotSupportedException {
      return intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   public Object writeReplace() {
      return intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   Long getFromId() {
      return (Long)intercept(this, getFromIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Overriding the package-private setter sends writes from same-package code to the interceptor
    * rather than to the inherited field.
    */
   void setFromId(Long fromId) {
      intercept(this, setFromIdMethod, new Object[]{fromId}, null, this.$$_hibernate_interceptor);
   }

   Long getToId() {
      return (Long)intercept(this, getToIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   void setToId(Long toId) {
      intercept(this, setToIdMethod, new Object[]{toId}, null, this.$$_hibernate_interceptor);
   }

   public LazyInitializer getHibernateLazyInitializer() {
      return (LazyInitializer)intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * The interceptor field is assigned only here.
    */
   public void $$_hibernate_set_interceptor(ProxyConfiguration.Interceptor interceptor) {
      this.$$_hibernate_interceptor = interceptor;
   }

   public boolean equals(Object o) {
      // Unboxing to boolean needs a non-null stub, so the stub is false; null would throw
      // NullPointerException.
      return (Boolean)intercept(this, equalsMethod, new Object[]{o}, false, this.$$_hibernate_interceptor);
   }

   /**
    * This method and the three owner methods after it call the inherited implementation directly
    * and never reach the interceptor.
    */
   public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
      return super.$$_hibernate_getInterceptor();
   }

   public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
      super.$$_hibernate_setInterceptor(interceptor);
   }

   public void $$_hibernate_setOwner(String name, CompositeOwner owner) {
      super.$$_hibernate_setOwner(name, owner);
   }

   public void $$_hibernate_clearOwner(String name) {
      super.$$_hibernate_clearOwner(name);
   }

   public int hashCode() {
      // The stub is 0 for the same unboxing reason as in equals.
      return (Integer)intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
   }

   public String toString() {
      return (String)intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
   }

   /**
    * Passes both ids to the superclass constructor without setting the interceptor.
    */
   public DistanceKey$HibernateProxy$1Q4TiDuH(long fromId, long toId) {
      super(fromId, toId);
   }

   public DistanceKey$HibernateProxy$1Q4TiDuH() {
   }

   // Hands a call to the interceptor and passes on whatever it throws unchanged.
   private static Object intercept(Object instance, Method method, Object[] arguments, Object stubValue, ProxyConfiguration.Interceptor interceptor) {
      try {
         // The stub value is the result the dispatcher gets for use when no interceptor is set.
         return ProxyConfiguration.InterceptorDispatcher.intercept(instance, method, arguments, stubValue, interceptor);
      } catch (Throwable e) {
         // Returning RuntimeException lets this be written as throw rethrow(e), so no return
         // statement is needed after the catch.
         throw rethrow(e);
      }
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so this throws the original object as is, even a checked exception that the
      // method does not declare.
      throw (T)thrown;
   }
}
