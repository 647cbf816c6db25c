/*
 * Checks the pregenerated proxies end to end, with two rows stored once before all tests and the
 * factory closed after them. One test reads DistanceEntity through proxies made by the persister.
 * Another drives the registered proxy factory by hand for DistanceKey. The last builds the
 * DistanceKey proxy class directly, with no interceptor.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityNotFoundException;
import javax.persistence.Persistence;

import org.hibernate.Hibernate;
import org.hibernate.bytecode.spi.ProxyFactoryFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PregeneratedProxyTest {
   private static EntityManagerFactory factory;

   @BeforeAll
   static void store() {
      factory = Persistence.createEntityManagerFactory("distances");
      EntityManager em = factory.createEntityManager();
      em.getTransaction().begin();
      em.persist(new DistanceEntity(new DistanceKey(1, 2), 500L));
      em.persist(new DistanceEntity(new DistanceKey(2, 3), 700L));
      em.getTransaction().commit();
      em.close();
   }

   @AfterAll
   static void close() {
      factory.close();
   }

   @Test
   void distanceEntityProxyLoadsOnFirstAccess() {
      SessionImplementor session = factory.createEntityManager().unwrap(SessionImplementor.class);
      EntityPersister persister = session.getFactory().getMetamodel().entityPersister(DistanceEntity.class);

      // createProxy does not query, so the proxy starts uninitialized and the first getter loads
      // row (2, 3) with distance 700.
      DistanceEntity proxy = (DistanceEntity)persister.createProxy(new DistanceKey(2, 3), session);
      assertSame(DistanceEntity$HibernateProxy$9fzIboV9.class, proxy.getClass());
      assertFalse(Hibernate.isInitialized(proxy));
      assertEquals(700L, proxy.getDistance());
      assertTrue(Hibernate.isInitialized(proxy));
      DistanceEntity same = new DistanceEntity(new DistanceKey(2, 3), 700L);
      // Equality holds both ways and the hashes match because DistanceEntity.equals accepts
      // subclasses and the proxy answers through the loaded entity.
      assertTrue(proxy.equals(same));
      assertTrue(same.equals(proxy));
      assertEquals(same.hashCode(), proxy.hashCode());

      // No stored row was given key (9, 9), yet the proxy is still made; the failure surfaces only
      // on first access.
      DistanceEntity missing = (DistanceEntity)persister.createProxy(new DistanceKey(9, 9), session);
      assertThrows(EntityNotFoundException.class, missing::getDistance);
      session.close();
   }

   @Test
   void distanceKeyProxyAnswersFromItsImplementation() {
      // Uses the ProxyFactoryFactory that the registry holds, which the contributor set, and
      // passes null for the session factory since it is never read.
      ProxyFactoryFactory proxyFactoryFactory = factory.unwrap(SessionFactoryImplementor.class).getServiceRegistry().getService(ProxyFactoryFactory.class);
      ProxyFactory proxyFactory = proxyFactoryFactory.buildProxyFactory(null);
      // Null identifier methods and a null component type are enough here because the proxy is
      // never initialized through a session.
      proxyFactory.postInstantiate("DistanceKey", DistanceKey.class, Set.of(HibernateProxy.class), null, null, null);

      HibernateProxy proxy = proxyFactory.getProxy(new DistanceKey(3, 4), null);
      assertSame(DistanceKey$HibernateProxy$1Q4TiDuH.class, proxy.getClass());
      // With no session, the test hands the initializer an implementation directly, so the getters
      // and equals below delegate to it.
      proxy.getHibernateLazyInitializer().setImplementation(new DistanceKey(3, 4));
      DistanceKey key = (DistanceKey)proxy;
      assertEquals(3L, key.getFromId());
      assertEquals(4L, key.getToId());
      assertTrue(key.equals(new DistanceKey(3, 4)));
   }

   @Test
   void proxyWithoutInterceptorAnswersStubValues() {
      // Without an interceptor attached, the pregenerated class's own method bodies answer: null,
      // false even for itself, and 0, whatever the constructor arguments.
      DistanceKey$HibernateProxy$1Q4TiDuH proxy = new DistanceKey$HibernateProxy$1Q4TiDuH(3, 4);
      assertNull(proxy.getFromId());
      assertFalse(proxy.equals(proxy));
      assertEquals(0, proxy.hashCode());
   }
}
