// Stand-in for the Realm library (io.realm), written for this project.
package io.realm;

/** The column types the generated proxy declares. */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DATE
}
