// Stand-in for the Realm library (io.realm), written for this project.
package io.realm.internal;

/** Marks a generated class whose fields live in a table row. */
public interface RealmObjectProxy {
}
