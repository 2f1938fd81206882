/*
 * Multi-purpose record whose fields source, payload, extra and count change meaning with kind,
 * which the chosen constructor fixes. Kind 0 builds fallback audio encoder settings in get(), kind
 * 1 batches text edits for tryFinish and offset mapping, kind 2 holds codeword columns for
 * pruneCandidates and the toString table, kind 3 saves or restores a navigation entry, kind 4
 * reference-counts a shared playback Looper, and kind 5 only stores its arguments. Each method
 * casts the fields to one kind's types, so a non-null field of another kind throws
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Arrays;
import java.util.Formatter;

public final class EntryState implements OffsetMap, ResultSupplier
{
	public final byte kind;

	public final Object source;

	public Object payload;

	public Object extra;

	/**
	 * Holds the profile for kind 0, the open batch depth for 1, the column count for 2, the
	 * destination id for 3 and the acquire count for 4.
	 */
	public int count;

	/**
	 * Restores kind 3 state, where the id, args and saved state are all required: a missing one is
	 * reported to StateKeys.missingKey, and throw null ensures construction never completes.
	 */
	public EntryState(Bundle bundle)
	{
		kind = 3;
		bundle.getClass();
		String s = bundle.getString("nav-entry-state:id");
		if(s == null)
		{
			StateKeys.missingKey("nav-entry-state:id");
			throw null;
		}
		source = s;
		count = ListItemBase.getInt("nav-entry-state:destination-id", bundle);
		Bundle bundle1 = bundle.getBundle("nav-entry-state:args");
		if(bundle1 == null)
		{
			StateKeys.missingKey("nav-entry-state:args");
			throw null;
		}
		payload = bundle1;
		Bundle bundle2 = bundle.getBundle("nav-entry-state:saved-state");
		if(bundle2 == null)
		{
			StateKeys.missingKey("nav-entry-state:saved-state");
			throw null;
		}
		extra = bundle2;
	}

	@Override
	public final int length()
	{
		TextBuffer savablesection = (TextBuffer)payload;
		// Prefers the buffer that tryFinish cached in payload; before any batch has run, payload
		// is null and the holder's visual text is measured instead.
		return savablesection != null ? savablesection.text.length() : ((SendUtils)source).visualText().content.length();
	}

	@Override
	public final long mapToPeriodStart(long l)
	{
		SendUtils mediaitemholder = (SendUtils)source;
		// Without a transformation an offset is the same in both spaces, so 7 maps to 7; with one,
		// start offsets go through toTransformed and end offsets through toOriginal.
		return mediaitemholder.transformation != null ? mediaitemholder.toTransformed(l) : l;
	}

	@Override
	public final long mapToPeriodEnd(long l)
	{
		SendUtils mediaitemholder = (SendUtils)source;
		return mediaitemholder.transformation != null ? mediaitemholder.toOriginal(l) : l;
	}

	@Override
	public final Object get()
	{
		AudioParams chromacaps = (AudioParams)extra;
		OutputUtil.log("AudioEncCfgDefaultRslvr", "Using fallback AUDIO bitrate");
		int channelCount = chromacaps.channelCount;
		int sampleRate = chromacaps.sampleRate;
		// BitrateMath.scale receives the base 156000 with reference values 2 channels and 48000 Hz
		// alongside the actual channel count and sample rate.
		int bitrate = BitrateMath.scale(156000, channelCount, 2, sampleRate, 48000);
		AudioSettingsBuilder builder = new AudioSettingsBuilder();
		// The profile starts at -1 and is replaced by count only on the non-null mimeType path.
		builder.profile = -1;
		String mimeType = (String)source;
		if(mimeType != null)
		{
			builder.mimeType = mimeType;
			builder.profile = count;
			builder.timebase = (InputTimebase)payload;
			builder.channelCount = channelCount;
			builder.source = chromacaps.source;
			builder.sampleRate = sampleRate;
			builder.bitrate = bitrate;
			return builder.build();
		}
		MultiAdapter.failNull("Null mimeType");
		return null;
	}

	// Clears codewords whose row numbers do not fit the rows of their neighbours.
	public final void pruneCandidates(StateHolder holder)
	{
		// A null holder leaves every codeword unchanged.
		if(holder != null)
		{
			LeftDigitDecoder dlhelper = (LeftDigitDecoder)holder;
			CodewordEntry codewordinternal = (CodewordEntry)source;
			CodewordEntry[] codewords = (CodewordEntry[])dlhelper.codewords;
			for(CodewordEntry entry : codewords)
			{
				if(entry != null)
				{
					// Every codeword gets its row number before pruneRows and the scan below
					// compare rows.
					entry.assignRow();
				}
			}
			dlhelper.pruneRows(codewords, codewordinternal);
			BoundingRegion range = (BoundingRegion)dlhelper.bounds;
			Vertex top;
			Vertex bottom;
			// The bounding region's edge on the holder's side sets the y range, and codewordIndex
			// turns its top and bottom y into the index window [i, end).
			if(dlhelper.isLeft)
			{
				top = range.topLeft;
				bottom = range.bottomLeft;
			}
			else
			{
				top = range.topRight;
				bottom = range.bottomRight;
			}
			int i = dlhelper.codewordIndex((int)top.y);
			int end = dlhelper.codewordIndex((int)bottom.y);
			// lastRow starts at -1, so a first codeword in row 0 counts as a step of one;
			// maxRowHeight is the tallest run of codewords seen in a single row.
			int lastRow = -1;
			int maxRowHeight = 1;
			int currentRowHeight = 0;
			for(; i < end; i++)
			{
				CodewordEntry entry = codewords[i];
				if(entry != null)
				{
					int row = entry.row;
					int rowDifference = row - lastRow;
					if(rowDifference == 0)
					{
						currentRowHeight++;
					}
					else
					{
						if(rowDifference == 1)
						{
							// A step to the next row closes the previous run, so that run's height
							// can raise maxRowHeight.
							maxRowHeight = Math.max(maxRowHeight, currentRowHeight);
							lastRow = entry.row;
						}
						else
						{
							// A backward row, a row at or past the source codeword's row count, or
							// a jump larger than the current index cannot be placed, so the
							// codeword is dropped.
							if(rowDifference < 0 || row >= codewordinternal.row || rowDifference > i)
							{
								codewords[i] = null;
								continue;
							}
							if(maxRowHeight > 2)
							{
								// A multi-row jump needs a gap of empty cells; with lastRow 3, row
								// 6 and maxRowHeight 4, the distance becomes 3 × (4 − 2) = 6.
								rowDifference *= maxRowHeight - 2;
							}
							// At i = 10 with distance 6, indices 9 down to 4 must all be empty;
							// any codeword there, or a distance of at least i, clears the current
							// codeword.
							boolean closePrevious = rowDifference >= i;
							for(int j = 1; j <= rowDifference && !closePrevious; j++)
							{
								closePrevious = codewords[i - j] != null;
							}
							if(closePrevious)
							{
								codewords[i] = null;
								continue;
							}
							lastRow = entry.row;
						}
						// An accepted row change starts a new run of height one.
						currentRowHeight = 1;
					}
				}
			}
		}
	}

	public final boolean tryFinish()
	{
		SendUtils mediaitemholder = (SendUtils)source;
		StepList savablelist1 = (StepList)extra;
		// count is the batch depth: only the call that brings it to zero with queued steps applies
		// the edits, and nested calls return true to show the batch is still open.
		if(--count == 0 && savablelist1.size != 0)
		{
			TextEditor mediaitemscheduler = mediaitemholder.editor;
			TextFilter savablesection = mediaitemholder.filter;
			HistoryMergeMode madata = HistoryMergeMode.MergeIfPossible;
			TextBuffer savablesection1 = mediaitemscheduler.buffer;
			savablesection1.tracker().reset();
			TextBuffer savablesection2 = mediaitemscheduler.buffer;
			if(mediaitemholder.transformation == null)
			{
				// The buffer is cached only when there is no transformation, so length() reads it
				// directly; with a transformation, length() keeps using the visual text.
				payload = savablesection2;
			}
			Object[] items = savablelist1.items;
			int size = savablelist1.size;
			// Steps run in the order they were queued, each on the same buffer.
			for(int k = 0; k < size; k++)
			{
				((ComposeFunction1)items[k]).invoke(savablesection2);
			}
			// The commit, filter, change notice and selection update run once per batch rather
			// than once per step, and clearing the list afterwards lets the next batch start
			// empty.
			mediaitemholder.commit(savablesection2);
			mediaitemscheduler.applyFilter(savablesection, false, madata);
			mediaitemscheduler.notifyChanged(true);
			mediaitemscheduler.updateSelection(mediaitemscheduler.buffer.selection);
			savablelist1.clear();
		}
		return count > 0;
	}

	public final Looper acquireLooper()
	{
		Looper looper;
		// source is the lock object from the no-argument constructor, and every change to the
		// looper, thread or count happens under it.
		synchronized(source)
		{
			looper = (Looper)payload;
			if(looper == null)
			{
				// A missing looper must mean no holders and no thread, or checkState fails.
				IndexChecks.checkState(count == 0 && (HandlerThread)extra == null);

				// The thread is started before getLooper is called, and one thread serves every
				// holder until the last release.
				Thread handlerthread = new HandlerThread("ExoPlayer:Playback", -16);
				extra = handlerthread;
				handlerthread.start();
				looper = ((HandlerThread)extra).getLooper();
				payload = looper;
			}
			// Each acquire adds a holder, so two acquires leave count at 2 and need two releases.
			count += 1;

		}
		return looper;
	}

	public final void releaseLooper()
	{
		synchronized(source)
		{
			// Releasing more often than acquiring fails checkState.
			IndexChecks.checkState(count > 0);
			count -= 1;
			if(count == 0)
			{
				HandlerThread handlerthread = (HandlerThread)extra;
				if(handlerthread != null)
				{
					// The last release quits the thread and clears both fields, so the next
					// acquire starts a fresh thread.
					handlerthread.quit();
					extra = null;
					payload = null;
				}
			}

		}
	}

	@Override
	public final String toString() {
		// Only kind 2 has its own text; every other kind falls back to Object.toString.
		switch (kind) {
			case 2:
				int numCorrectedColumns = count;
				do {
					StateHolder[] k = (StateHolder[]) payload;
					// The number of rows comes from column 0, or from the last column when column
					// 0 is empty.
					StateHolder statusvector = k[0];
					if (statusvector == null) {
						statusvector = k[numCorrectedColumns + 1];
					}
					Formatter formatter = new Formatter();
					for (int rowNum = 0; rowNum < ((CodewordEntry[]) statusvector.codewords).length; rowNum++) {
						formatter.format("CW %3d:", rowNum);
						// Prints count + 2 columns; an empty column or codeword shows a blank
						// cell, and otherwise " %3d|%3d" prints row 4 with value 17 as "   4| 17".
						for (int columnNum = 0; columnNum < numCorrectedColumns + 2; columnNum++) {
							if (k[columnNum] == null) {
								formatter.format("    |   ");
								continue;
							}
							CodewordEntry codeWord = ((CodewordEntry[]) k[columnNum].codewords)[rowNum];
							if (codeWord == null) {
								formatter.format("    |   ");
								continue;
							}
							formatter.format(" %3d|%3d", codeWord.row, codeWord.value);
						}
						formatter.format("%n");
					}
					String resultcode = formatter.toString();
					formatter.close();
					return resultcode;
				} while (false);
			default:
				return super.toString();
		}
	}

	/**
	 * Captures kind 3 state from a back stack record: its id, the given destination id, the host's
	 * arguments, and a new empty Bundle that the state registry fills.
	 */
	public EntryState(BackStackRecord lifecyclehandle, int i)
	{
		kind = 3;
		source = lifecyclehandle.id;
		count = i;
		SavedStateHost autoclosehandle = lifecyclehandle.stateHost;
		payload = autoclosehandle.arguments();
		Bundle bundle1 = Bundles.create(Arrays.copyOf(new Pair2[0], 0));
		extra = bundle1;
		((StateRegistry)autoclosehandle.registry).saveTo(bundle1);
	}

	public EntryState(CodewordEntry codeword1, BoundingRegion matrix1)
	{
		kind = 2;
		source = codeword1;
		int i = codeword1.columnCount;
		count = i;
		extra = matrix1;
		// The array holds the column count plus two extra slots, which matches the count + 2
		// columns that toString walks.
		payload = new StateHolder[i + 2];
	}

	public EntryState(String s, int i, InputTimebase format1, AudioCapabilities cacash, AudioParams chromacaps)
	{
		kind = 0;
		// getClass() rejects a null mime type here, at construction time.
		s.getClass();
		source = s;
		count = i;
		payload = format1;
		extra = chromacaps;
	}

	/**
	 * Kind 4 needs only a lock object; the looper and thread start null and the count starts at 0
	 * until acquireLooper runs.
	 */
	public EntryState()
	{
		kind = 4;
		source = new Object();
		payload = null;
		extra = null;
		count = 0;
	}

	public EntryState(SendUtils mediaitemholder)
	{
		kind = 1;
		source = mediaitemholder;

		// Edit steps queue in a StepList backed by 16 slots with size 0, and payload stays null
		// until tryFinish applies a batch.
		extra = new StepList((ComposeFunction1[])(new ComposeFunction1[16]), 0);
	}

	public EntryState(int i, TaskClient cli, CoroutineContextType aag, SuspendBlock recomposer1)
	{
		kind = 5;
		source = recomposer1;
		count = i;
		payload = cli;
		extra = aag;
	}

}
