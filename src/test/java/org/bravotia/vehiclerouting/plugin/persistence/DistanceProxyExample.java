/*
 * Demonstrates the proxy path from the command line. It persists one DistanceEntity per argument
 * triple in a single transaction. Then, in a second entity manager, it asks the entity persister
 * for a proxy per key and prints the proxy's class name and its loaded distance.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.persister.entity.EntityPersister;

/**
 * Stores each "from to distance" triple given as arguments, then reads each back through the lazy
 * proxy that Hibernate makes for DistanceEntity and prints the proxy's class and its distance.
 */
public class DistanceProxyExample {
   public static void main(String[] args) {
      EntityManagerFactory factory = Persistence.createEntityManagerFactory("distances");
      try {
         EntityManager store = factory.createEntityManager();
         store.getTransaction().begin();
         // Reads the arguments three at a time as from, to and distance; a trailing group of one
         // or two is skipped, so the arguments 1 2 500 7 store one row.
         for (int i = 0; i + 2 < args.length; i += 3) {
            store.persist(new DistanceEntity(key(args, i), Long.valueOf(args[i + 2])));
         }
         store.getTransaction().commit();
         store.close();

         SessionImplementor session = factory.createEntityManager().unwrap(SessionImplementor.class);
         EntityPersister persister = session.getFactory().getMetamodel().entityPersister(DistanceEntity.class);
         for (int i = 0; i + 2 < args.length; i += 3) {
            // createProxy builds the proxy without querying; the getDistance call below is what
            // loads the row.
            DistanceEntity proxy = (DistanceEntity)persister.createProxy(key(args, i), session);
            System.out.println(proxy.getClass().getName() + " " + proxy.getDistance());
         }
         session.close();
      } finally {
         factory.close();
      }
   }

   private static DistanceKey key(String[] args, int i) {
      return new DistanceKey(Long.parseLong(args[i]), Long.parseLong(args[i + 1]));
   }
}
