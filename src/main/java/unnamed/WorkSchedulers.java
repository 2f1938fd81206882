/*
 * Hands eligible work specs to schedulers. scheduleEligible reads up to three lists inside one
 * database transaction and stamps the limited lists through markLastScheduled. It then gives the
 * capped list to schedulers that report limited slots and the full list to the rest. No scheduler
 * is called until the transaction has ended.
 */
package unnamed;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.List;

public abstract class WorkSchedulers
{
	public static final String TAG = LogTags.tagFor("Schedulers");

	/**
	 * All ids in one call share a single currentTimeMillis stamp, and an empty list skips the
	 * clock read entirely.
	 */
	public static void markLastScheduled(final WorkSpecQueries dao, WorkClock configuration,
										 List list)
	{
		if(list.size() > 0)
		{
			long nowMillis = System.currentTimeMillis();
			for(Iterator iterator = list.iterator(); iterator.hasNext(); )
			{
				final String id = ((ComposeEvent)iterator.next()).id;
				((WorkSpecStore)dao).markScheduleRequested(nowMillis, id);
			}
		}
	}

	public static void scheduleEligible(final WorkConfig config,
								 WorkDatabase database, List list)
	{
		// A null or empty scheduler list returns without opening a transaction.
		if(list != null && list.size() != 0)
		{
			final WorkSpecQueries workSpecDao = database.workSpecDao();
			database.beginTransaction();
			List eligibleWorkSpecs;
			List allEligibleWorkSpecs;
			try
			{
				List workSpecs;
				// From API 24 on, an extra query's results are stamped and later merged into the
				// capped list; below 24, workSpecs stays null and the merge is skipped.
				if(Build.VERSION.SDK_INT >= 24)
				{
					byte n4 = (byte)4;
					workSpecs = (List)RoomTransactionUtils.performQuery(((WorkSpecStore)workSpecDao).database, true, false, new SpecQuery(n4));
					markLastScheduled(workSpecDao, config.clock, workSpecs);
				}
				else
				{
					workSpecs = null;
				}
				byte n5 = config.schedulerLimit;
				eligibleWorkSpecs = (List)RoomTransactionUtils.performQuery(((WorkSpecStore)workSpecDao).database, true, false, new LimitQuery(n5, (byte)5));

				// Stamping happens inside the transaction, so the marks commit together with the
				// reads.
				markLastScheduled(workSpecDao, config.clock, eligibleWorkSpecs);


				if(workSpecs != null)
				{
					eligibleWorkSpecs.addAll(workSpecs);
				}
				byte n6 = (byte)6;
				// The full eligible list is read without being stamped.
				allEligibleWorkSpecs = (List)RoomTransactionUtils.performQuery(((WorkSpecStore)workSpecDao).database, true, false, new SpecQuery(n6));
				database.setTransactionSuccessful();
			}
			finally
			{
				// endTransaction runs in finally, so a failing query leaves the transaction
				// unmarked and rolled back, and the exception escapes before any scheduler runs.
				database.endTransaction();
			}

			if(eligibleWorkSpecs.size() > 0)
			{

				// The list is converted once, and the same array goes to every limited scheduler.
				ComposeEvent[] mutableScheduled = (ComposeEvent[])eligibleWorkSpecs.toArray(new ComposeEvent[eligibleWorkSpecs.size()]);

				for(Iterator schedulersIterator = list.iterator(); schedulersIterator.hasNext(); )
				{
					WorkScheduler scheduler = (WorkScheduler)schedulersIterator.next();
					if(scheduler.hasLimitedSlots())
					{
						scheduler.schedule(mutableScheduled);
					}
				}
			}

			if(allEligibleWorkSpecs.size() > 0)
			{
				ComposeEvent[] eligibleArray = (ComposeEvent[])allEligibleWorkSpecs.toArray(new ComposeEvent[allEligibleWorkSpecs.size()]);

				for(Iterator schedulersIterator = list.iterator(); schedulersIterator.hasNext(); )
				{
					WorkScheduler scheduler = (WorkScheduler)schedulersIterator.next();
					if(!scheduler.hasLimitedSlots())
					{
						scheduler.schedule(eligibleArray);
					}
				}
			}

		}
	}

}
