/*
 * Collects the settings for building a WorkDatabase: context, name, callbacks, converters and
 * migrations. The journal mode defaults to AUTOMATIC and recovery is enabled. addMigrations
 * records each migration's start and end versions and registers the migration with the
 * MigrationRegistry made in the constructor. Fields the constructor leaves alone keep Java
 * defaults, null or false.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public boolean allowMainThreadQueries;
    public final ArrayList autoMigrations;
    public final ArrayList autoMigrationSpecs;
    public final ArrayList callbacks;
    public final ClassReference2 databaseClass;
    public final Context context;
    public final DatabaseJournalMode journalMode;
    public Executor queryExecutor;
    public boolean recoveringEnabled;
    public boolean requireMigration;
    public MultiListenerAdapter openHelperFactory;
    public boolean multiInstanceInvalidation;
    public final MigrationRegistry migrationContainer;
    public final String name;
    /**
     * Keeps each version once, in first-seen order, so a duplicate version adds nothing.
     */
    public final LinkedHashSet migrationStartEndVersions;
    public final LinkedHashSet typeConverters;
    public Executor transactionExecutor;

    public DatabaseBuilder(Context context, String name) {
        // getClass() makes a null context fail with NullPointerException here.
        context.getClass();
        this.context = context;
        this.name = name;
        this.callbacks = new ArrayList();
        this.autoMigrations = new ArrayList();
        this.journalMode = DatabaseJournalMode.AUTOMATIC;
        this.migrationContainer = new MigrationRegistry((byte) 5);
        this.typeConverters = new LinkedHashSet();
        this.migrationStartEndVersions = new LinkedHashSet();
        this.autoMigrationSpecs = new ArrayList();
        this.recoveringEnabled = true;
        this.databaseClass = KClassLookup.of(WorkDatabase.class);
    }

    /**
     * For a 3→4 migration, 3 and 4 enter migrationStartEndVersions after an (int) cast. An empty
     * argument list changes nothing.
     */
    public final void addMigrations(SchemaMigration... migrations) {
        for (SchemaMigration migration : migrations) {
            int i = (int) migration.startVersion;
            LinkedHashSet linkedHashSet = this.migrationStartEndVersions;
            linkedHashSet.add(Integer.valueOf(i));
            linkedHashSet.add(Integer.valueOf((int) migration.endVersion));
        }
        // Registration walks a copy of the array, taken after all versions are recorded.
        SchemaMigration[] copy = Arrays.copyOf(migrations, migrations.length);
        for (SchemaMigration migration : copy) {
            this.migrationContainer.add(migration);
        }
    }
}
