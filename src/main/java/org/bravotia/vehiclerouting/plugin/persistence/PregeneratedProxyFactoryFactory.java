/*
 * Lets Hibernate proxy DistanceEntity and DistanceKey with classes compiled ahead of time instead
 * of generating proxy bytecode. After contribute registers it, Hibernate asks it for ProxyFactory
 * objects. On each one, postInstantiate resolves the pregenerated class from the fixed map. Every
 * getProxy call then instantiates that class and attaches a ByteBuddyInterceptor that holds the id
 * and session.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.bytecode.spi.BasicProxyFactory;
import org.hibernate.bytecode.spi.ProxyFactoryFactory;
import org.hibernate.cfg.Environment;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.internal.util.ReflectHelper;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyFactory;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyInterceptor;
import org.hibernate.service.spi.ServiceContributor;
import org.hibernate.type.CompositeType;

/**
 * Makes Hibernate hand out the proxy classes made ahead of time for DistanceEntity and DistanceKey
 * instead of generating its own at run time. Listed in META-INF/services as a ServiceContributor,
 * so every Hibernate bootstrap registers it as the ProxyFactoryFactory service.
 */
public class PregeneratedProxyFactoryFactory implements ProxyFactoryFactory, ServiceContributor {
   // The proxies compile after this class, against the enhanced entities, so only their names appear here.
   private static final Map<Class<?>, String> PROXY_CLASS_NAMES = Map.of(
         DistanceEntity.class, DistanceEntity.class.getName() + "$HibernateProxy$9fzIboV9",
         DistanceKey.class, DistanceKey.class.getName() + "$HibernateProxy$1Q4TiDuH");

   /**
    * Registers this very instance, not a new one, as the ProxyFactoryFactory service of the
    * registry being built.
    */
   public void contribute(StandardServiceRegistryBuilder serviceRegistryBuilder) {
      serviceRegistryBuilder.addService(ProxyFactoryFactory.class, this);
   }

   /**
    * The session factory is never read, so null works here; each call returns a new factory that
    * postInstantiate must configure before getProxy is called.
    */
   public ProxyFactory buildProxyFactory(SessionFactoryImplementor sessionFactory) {
      return new PregeneratedProxyFactory();
   }

   /**
    * Basic proxies have no pregenerated classes, so both overloads go to the global bytecode
    * provider's own factory.
    */
   public BasicProxyFactory buildBasicProxyFactory(Class superClass, Class[] interfaces) {
      return Environment.getBytecodeProvider().getProxyFactoryFactory().buildBasicProxyFactory(superClass, interfaces);
   }

   public BasicProxyFactory buildBasicProxyFactory(Class superClassOrInterface) {
      return Environment.getBytecodeProvider().getProxyFactoryFactory().buildBasicProxyFactory(superClassOrInterface);
   }

   /**
    * Keeps what postInstantiate is handed and gives each new proxy Hibernate's own interceptor.
    */
   static class PregeneratedProxyFactory implements ProxyFactory {
      private String entityName;
      private Class persistentClass;
      private Class[] interfaces;
      private Method getIdentifierMethod;
      private Method setIdentifierMethod;
      private CompositeType componentIdType;
      private boolean overridesEquals;
      private Class<? extends HibernateProxy> proxyClass;

      /**
       * The interface set is copied into an array because the interceptor takes Class[], and the
       * equals check on the entity class is done once here instead of once per proxy.
       */
      public void postInstantiate(String entityName, Class persistentClass, Set<Class> interfaces, Method getIdentifierMethod, Method setIdentifierMethod, CompositeType componentIdType) {
         this.entityName = entityName;
         this.persistentClass = persistentClass;
         this.interfaces = interfaces.toArray(new Class[0]);
         this.getIdentifierMethod = getIdentifierMethod;
         this.setIdentifierMethod = setIdentifierMethod;
         this.componentIdType = componentIdType;
         this.overridesEquals = ReflectHelper.overridesEquals(persistentClass);
         // The lookup is by exact class, so a subclass or any other entity fails here with a
         // HibernateException that names it.
         String proxyClassName = PROXY_CLASS_NAMES.get(persistentClass);
         if (proxyClassName == null) {
            throw new HibernateException("No pre-generated proxy class for " + entityName);
         }
         try {
            // Loads the class by name and checks that it implements HibernateProxy; a missing
            // class is wrapped in a HibernateException.
            this.proxyClass = Class.forName(proxyClassName).asSubclass(HibernateProxy.class);
         } catch (ClassNotFoundException e) {
            throw new HibernateException(e);
         }
      }

      public HibernateProxy getProxy(Serializable id, SharedSessionContractImplementor session) {
         // Each proxy gets its own interceptor, carrying its id and session, which loads the real
         // entity on first use.
         ByteBuddyInterceptor interceptor = new ByteBuddyInterceptor(entityName, persistentClass, interfaces, id, getIdentifierMethod, setIdentifierMethod, componentIdType, session, overridesEquals);
         try {
            // Relies on the pregenerated class having a public no-argument constructor and
            // implementing ProxyConfiguration, whose setter attaches the interceptor.
            HibernateProxy proxy = proxyClass.getConstructor().newInstance();
            ((ProxyConfiguration)proxy).$$_hibernate_set_interceptor(interceptor);
            return proxy;
         } catch (ReflectiveOperationException e) {
            throw new HibernateException("Could not create a proxy for " + entityName, e);
         }
      }
   }
}
