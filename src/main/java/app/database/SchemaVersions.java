/*
 * Holds one shared SchemaMigration constant built from the values 1, 2 and 7.
 */
package app.database;

import migration.SchemaMigration;

public abstract class SchemaVersions {

    public static final SchemaMigration version = new SchemaMigration(1, 2, 7);

}
