/*
 * Holds four Object fields and one int whose meaning depends on which constructor built the
 * object, and each group of methods casts them back to the types its constructor stored. Built
 * from two shader sources, it compiles, attaches and links a GL program and records one variable
 * per active attribute and uniform, by index and by name. Built from an extractor and a pid,
 * consume parses program map sections and creates, initializes and registers an elementary stream
 * reader for each new pid. Other constructors serve id and route lookups in a track graph, a
 * fallback audio encoder configuration, per-index sampler and uniform comparisons, and plain
 * storage of extractor inputs.
 */
package unnamed;

import android.opengl.GLES20;
import android.util.Range;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ShaderProgram implements SectionParser, TrackInitializer {
   /**
    * Depending on the constructor: the attribute table, the mime type, the track graph, the
    * sampler array, the 5-byte bit reader, or the track extractor.
    */
   public final Object data;
   /**
    * Depending on the constructor: the GL program handle, the encoder profile, the sampler count,
    * the pid this section parser serves, or a stored count.
    */
   public int programId;
   /**
    * Depending on the constructor: the uniform name map, the input timebase, extra info, the
    * seeking extractor, or the DRM init data.
    */
   public Object state;
   /**
    * Depending on the constructor: the uniform table, the audio config, the track list, the copied
    * uniform slots, the pending readers by pid, or the sample buffer.
    */
   public final Object slots;
   /**
    * Depending on the constructor: the attribute name map, the encoder params, the uniform state,
    * the pending pid map, or the raw bytes.
    */
   public Object map;

   public ShaderProgram(String vertexShader, String fragmentShader) throws ShaderException {
      int program = GLES20.glCreateProgram();
      this.programId = program;
      ComposeSupport.checkGlError();
      // Both sources are compiled into the same program before linking; each goes through
      // compileShader, which checks its own compile status.
      compileShader(vertexShader, program, 35633);
      compileShader(fragmentShader, program, 35632);
      GLES20.glLinkProgram(program);
      int[] linkStatus = new int[]{0};
      GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
      // The status query fills a single int, and only the value 1 counts as linked; that flag and
      // the GL info log go to checkGlArgument.
      boolean linked = linkStatus[0] == 1;
      ComposeSupport.checkGlArgument("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(program), linked);
      // The program is made current before its variables are enumerated.
      GLES20.glUseProgram(program);
      this.map = new HashMap<>();
      int[] attributeCount = new int[1];
      GLES20.glGetProgramiv(program, 35721, attributeCount, 0);
      // The active attribute count read above sizes the attribute table, and each index below
      // fills one entry.
      this.data = new ProgramVariable[attributeCount[0]];

      for (int index = 0; index < attributeCount[0]; index++) {
         int id = this.programId;
         int[] maxLength = new int[1];
         // The maximum name length is queried again on each pass and sizes the buffer that GL
         // fills with a zero-terminated name.
         GLES20.glGetProgramiv(id, 35722, maxLength, 0);
         int length = maxLength[0];
         byte[] nameBytes = new byte[length];
         GLES20.glGetActiveAttrib(id, index, length, new int[1], 0, new int[1], 0, new int[1], 0, nameBytes, 0);

         // Cut the name at its terminating zero byte.
         for (int pos = 0; pos < length; pos++) {
            if (nameBytes[pos] == 0) {
               length = pos;
               break;
            }
         }

         // Example: a buffer of length 8 holding "aPos" and then zeros stops the scan at 4 and
         // yields "aPos"; a buffer with no zero byte keeps its full length.
         String name = new String(nameBytes, 0, length);
         GLES20.glGetAttribLocation(id, name);
         // Each attribute becomes a kind 5 variable, registered both at its index in the table and
         // under its name in the map.
         ProgramVariable variable = new ProgramVariable((byte) 5);
         ((ProgramVariable[]) this.data)[index] = variable;
         ((HashMap) this.map).put(name, variable);
      }

      this.state = new HashMap<>();
      int[] uniformCount = new int[1];
      GLES20.glGetProgramiv(this.programId, 35718, uniformCount, 0);
      // Uniforms are enumerated the same way into a second table and map, using kind 6 variables.
      this.slots = new ProgramVariable[uniformCount[0]];

      for (int index = 0; index < uniformCount[0]; index++) {
         int id = this.programId;
         int[] maxLength = new int[1];
         GLES20.glGetProgramiv(id, 35719, maxLength, 0);
         int[] type = new int[1];
         int length = maxLength[0];
         byte[] nameBytes = new byte[length];
         GLES20.glGetActiveUniform(id, index, length, new int[1], 0, new int[1], 0, type, 0, nameBytes, 0);

         // Cut the name at its terminating zero byte.
         for (int pos = 0; pos < length; pos++) {
            if (nameBytes[pos] == 0) {
               length = pos;
               break;
            }
         }

         String name = new String(nameBytes, 0, length);
         GLES20.glGetUniformLocation(id, name);
         ProgramVariable variable = new ProgramVariable((byte) 6);
         ((ProgramVariable[]) this.slots)[index] = variable;
         ((HashMap) this.state).put(name, variable);
      }

      // A last GL error check covers the enumeration queries above, which have no check of their
      // own.
      ComposeSupport.checkGlError();
   }

   /**
    * Stores the encoder inputs that get reads: mime type, profile, timebase, audio config and
    * params.
    */
   public ShaderProgram(String mimeType, int profile, TimebaseKind timebase, AudioConfig audioConfig, EncoderParams params) {
      this.data = mimeType;
      this.programId = profile;
      this.state = timebase;
      this.slots = audioConfig;
      this.map = params;
   }

   /**
    * Wraps a track graph with an empty track list for the lookup methods.
    */
   public ShaderProgram(MainTrack graph) {
      this.data = graph;
      this.slots = new TrackList(0);
   }

   /**
    * Requires equal sampler and uniform counts; the uniform array is cloned, the sampler array is
    * kept as passed, and the count goes into programId.
    */
   public ShaderProgram(SamplerSlot[] samplers, UniformSlot[] uniforms, UniformState uniformState, Object info) {
      Checks2.checkArgument(samplers.length == uniforms.length);
      this.data = samplers;
      this.slots = (UniformSlot[]) uniforms.clone();
      this.map = uniformState;
      this.state = info;
      this.programId = samplers.length;
   }

   /**
    * Creates a shader of the given type from source, compiles it and attaches it to the program;
    * status 1 counts as compiled, and the info log and the source text go into the check message.
    */
   public static void compileShader(String source, int program, int type) throws ShaderException {
      int shader = GLES20.glCreateShader(type);
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      int[] status = new int[]{0};
      GLES20.glGetShaderiv(shader, 35713, status, 0);
      boolean compiled;
      if (status[0] == 1) {
         compiled = true;
      } else {
         compiled = false;
      }

      ComposeSupport.checkGlArgument(GLES20.glGetShaderInfoLog(shader) + ", source: \n" + source, compiled);
      GLES20.glAttachShader(program, shader);
      // Deleting right after attaching is allowed in GL: the shader is only flagged for deletion
      // and stays alive while it is attached to the program.
      GLES20.glDeleteShader(shader);
      ComposeSupport.checkGlError();
   }

   /**
    * Parses one program map section: the shared bit reader decodes packed fields up to five bytes
    * at a time, new pids collect pending readers in slots and map, and those are committed to the
    * extractor at the end.
    */
   @Override
   public void consume(ByteArrayReader sectionData) {
      SparseArray readersByPid = (SparseArray) this.slots;
      SparseIntArray pids = (SparseIntArray) this.map;
      BitReader bits = (BitReader) this.data;
      SeekingExtractor extractor = (SeekingExtractor) this.state;
      SparseArray readers = extractor.readers;
      SparseBooleanArray trackIds = extractor.trackIds;
      // Only sections whose first byte is 2 are handled, and only when the next byte has its top
      // bit set; all other sections are ignored.
      if (sectionData.readUnsignedByte() == 2) {
         TrackOutputGroup outputGroup = (TrackOutputGroup) extractor.outputGroups.get(0);
         int flags = sectionData.readUnsignedByte();
         if ((flags & 128) != 0) {
            sectionData.skipBytes(1);
            // The program number is kept for the id allocator of every reader created from this
            // section.
            int programNumber = sectionData.readUnsignedShort();
            sectionData.skipBytes(3);
            sectionData.readBytes(bits.data, 0, 2);
            bits.setPosition(0);
            bits.skipBits(3);
            // Of these two bytes, the top 3 bits are skipped and the low 13 bits are stored on the
            // extractor as its pcrPid.
            extractor.pcrPid = bits.readBits(13);
            sectionData.readBytes(bits.data, 0, 2);
            bits.setPosition(0);
            bits.skipBits(4);
            // A 12-bit length of program-level descriptors follows, and those bytes are skipped
            // unread.
            sectionData.skipBytes(bits.readBits(12));
            // The pending tables are cleared, so each section collects its own set of new pids.
            readersByPid.clear();
            pids.clear();

            // Each elementary stream entry is a 5-byte header plus its descriptor bytes; the loop
            // runs until those bytes are used up.
            int remaining = sectionData.bytesLeft();
            while (remaining > 0) {
               sectionData.readBytes(bits.data, 0, 5);
               bits.setPosition(0);
               int streamType = bits.readBits(8);
               bits.skipBits(3);
               int elementaryPid = bits.readBits(13);
               bits.skipBits(4);
               int esInfoLength = bits.readBits(12);
               int start = sectionData.position;
               int end = start + esInfoLength;
               String language = null;
               ArrayList subtitleInfos = null;
               // -1 means that no descriptor chose a type; it stays -1 unless a recognized tag or
               // identifier below sets it.
               int descriptorStreamType = -1;
               int audioType = 0;

               while (sectionData.position < end) {
                  int tag = sectionData.readUnsignedByte();
                  int length = sectionData.readUnsignedByte();
                  int next = sectionData.position + length;
                  // A descriptor that would run past the entry's end stops descriptor parsing for
                  // this entry.
                  if (next > end) {
                     break;
                  }

                  if (tag == 5) {
                     // Registration descriptor format identifier.
                     long formatId = sectionData.readUnsignedInt();
                     if (formatId == 1094921523L) {
                        descriptorStreamType = 129;
                     } else if (formatId == 1161904947L) {
                        descriptorStreamType = 135;
                     } else if (formatId == 1094921524L) {
                        descriptorStreamType = 172;
                     } else if (formatId == 1212503619L) {
                        descriptorStreamType = 36;
                     }
                  } else if (tag == 106) {
                     descriptorStreamType = 129;
                  } else if (tag == 122) {
                     descriptorStreamType = 135;
                  } else if (tag == 127) {
                     int extensionTag = sectionData.readUnsignedByte();
                     if (extensionTag == 21) {
                        descriptorStreamType = 172;
                     } else if (extensionTag == 14) {
                        descriptorStreamType = 136;
                     } else if (extensionTag == 33) {
                        descriptorStreamType = 139;
                     }
                  } else if (tag == 123) {
                     descriptorStreamType = 138;
                  } else if (tag == 10) {
                     language = sectionData.readString(3, StandardCharsets.UTF_8).trim();
                     audioType = sectionData.readUnsignedByte();
                  } else if (tag == 89) {
                     subtitleInfos = new ArrayList();

                     // Each subtitle entry takes 8 bytes: a 3-byte language, one skipped byte, and
                     // 4 bytes kept as initialization data.
                     while (sectionData.position < next) {
                        String subtitleLanguage = sectionData.readString(3, StandardCharsets.UTF_8).trim();
                        sectionData.readUnsignedByte();
                        byte[] initializationData = new byte[4];
                        sectionData.readBytes(initializationData, 0, 4);
                        subtitleInfos.add(new Descriptor(subtitleLanguage, initializationData));
                     }

                     descriptorStreamType = 89;
                  } else if (tag == 111) {
                     descriptorStreamType = 257;
                  }

                  // Skipping to next leaves the position right after the descriptor, however many
                  // bytes its branch read.
                  sectionData.skipBytes(next - sectionData.position);
               }

               // Jumping to end realigns on the next entry header, even when descriptor parsing
               // stopped early.
               sectionData.setPosition(end);
               // The EsInfo keeps a copy of this entry's raw descriptor bytes next to the decoded
               // fields.
               EsInfo esInfo = new EsInfo(descriptorStreamType, language, audioType, subtitleInfos, Arrays.copyOfRange(sectionData.data, start, end));
               // Types 5 and 6 take the type implied by the descriptors; that is -1 when none
               // matched, which then falls to the default case with no reader.
               if (streamType == 6 || streamType == 5) {
                  streamType = descriptorStreamType;
               }

               // Example: header bytes 1B E1 00 F0 06 give stream type 27, pid 256 and 6
               // descriptor bytes, so remaining drops by 11.
               remaining -= esInfoLength + 5;
               // Pids already marked in trackIds keep their existing reader and are not rebuilt.
               if (!trackIds.get(elementaryPid)) {
                  ReaderFactory factory = extractor.readerFactory;
                  Object reader;
                  // Pick the reader for the elementary stream type.
                  switch (streamType) {
                     case 2:
                     case 128:
                        reader = new PesStreamReader(new H262EsReader(new UserDataEsReader(factory.captionFormats(esInfo)), "video/mp2t"));
                        break;
                     case 3:
                     case 4:
                        reader = new PesStreamReader(new MpegAudioEsReader(language, esInfo.roleFlags(), "video/mp2t"));
                        break;
                     case 15:
                        reader = new PesStreamReader(new AdtsEsReader(false, language, esInfo.roleFlags(), "video/mp2t"));
                        break;
                     case 16:
                        reader = new PesStreamReader(new H263EsReader(new UserDataEsReader(factory.captionFormats(esInfo))));
                        break;
                     case 17:
                        reader = new PesStreamReader(new LatmEsReader(language, esInfo.roleFlags()));
                        break;
                     case 21:
                        reader = new PesStreamReader(new SimpleEsReader());
                        break;
                     case 27:
                        reader = new PesStreamReader(new H264EsReader(new SeiEsReader(factory.captionFormats(esInfo)), false, false));
                        break;
                     case 36:
                        reader = new PesStreamReader(new H265EsReader(new SeiEsReader(factory.captionFormats(esInfo))));
                        break;
                     case 45:
                        reader = new PesStreamReader(new MpeghEsReader());
                        break;
                     case 89:
                        reader = new PesStreamReader(new SimpleEsReader((List) esInfo.subtitleInfos));
                        break;
                     case 129:
                     case 135:
                        reader = new PesStreamReader(new Ac3EsReader(language, esInfo.roleFlags(), "video/mp2t", (byte) 0));
                        break;
                     case 134:
                        reader = new SectionEsReader(new SampleFormat("application/x-scte35", (byte) 27));
                        break;
                     case 136:
                     case 138:
                        reader = new PesStreamReader(new DtsEsReader(language, esInfo.roleFlags(), 4096));
                        break;
                     case 139:
                        reader = new PesStreamReader(new DtsEsReader(language, esInfo.roleFlags(), 5408));
                        break;
                     case 172:
                        reader = new PesStreamReader(new Ac3EsReader(language, esInfo.roleFlags(), "video/mp2t", (byte) 1));
                        break;
                     case 257:
                        reader = new SectionEsReader(new SampleFormat("application/vnd.dvb.ait", (byte) 27));
                        break;
                     default:
                        // Unknown types still get their pid recorded below with a null reader, so
                        // the pid is marked as seen at commit.
                        reader = null;
                        break;
                  }

                  // The pid maps to itself, so the commit loop uses the same number both as key
                  // and as track pid.
                  pids.put(elementaryPid, elementaryPid);
                  readersByPid.put(elementaryPid, reader);
               }
            }

            // The commit runs only after the whole section is parsed: every new pid is marked in
            // both sets, but only non-null readers are initialized and registered.
            int size = pids.size();
            for (int index = 0; index < size; ++index) {
               int pid = pids.keyAt(index);
               int trackPid = pids.valueAt(index);
               trackIds.put(pid, true);
               extractor.trackPids.put(trackPid, true);
               ElementaryStreamReader reader = (ElementaryStreamReader) readersByPid.valueAt(index);
               if (reader != null) {
                  // Each reader gets an id allocator built from the program number, its pid, and
                  // 8192.
                  reader.init(outputGroup, extractor.output, new TrackIdAllocator(programNumber, pid, 8192));
                  readers.put(trackPid, reader);
               }
            }

            // The entry under this parser's own pid is removed from the extractor's reader map.
            readers.remove(this.programId);
            // The extractor's pending count is reset, its output's track set is ended, and
            // tracksEnded records that.
            extractor.remainingPmts = 0;
            extractor.output.endTracks();
            extractor.tracksEnded = true;
         }
      }

   }

   /**
    * No per-section setup happens here; consume clears the pending tables itself.
    */
   @Override
   public void startSection(TrackOutputGroup outputGroup, TrackOutputSink output, TrackIdAllocator idAllocator) {
   }

   /**
    * Searches this list and then each ancestor's list, without descending into child graphs, with
    * this graph as the excluded node.
    */
   public MediaTrack getTrack(int id) {
      return this.findTrack(id, (MainTrack) this.data, (MediaTrack) null, false);
   }

   /**
    * Returns the first filtered track whose route equals the given one or whose matchRoute accepts
    * it; with no hit and searchParents set, it repeats in the parent graph's children, but a blank
    * route returns null at that point.
    */
   public MediaTrack findTrackByName(String route, boolean searchParents) {
      TrackList tracks = (TrackList) this.slots;
      Iterator iterator = ((NodeSequence) SequenceUtils.asSequence(new TrackFilter(tracks, (byte) 2))).iterator();
      Object found;
      MediaTrack track;

      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         track = (MediaTrack) found;
      } while (!Strings.textEquals((String) track.info.route, route, false) && track.info.matchRoute(route) == null);

      MediaTrack match = (MediaTrack) found;
      if (match == null) {
         if (searchParents) {
            MainTrack parent = ((MainTrack) this.data).parent;
            if (parent != null) {
               ShaderProgram children = parent.children;
               if (StringChecks.isBlank(route)) {
                  return null;
               }

               return children.findTrackByName(route, true);
            }
         }

         return null;
      } else {
         return match;
      }
   }

   /**
    * Looks up id in this list, then optionally in child graphs, then in the parents; exclude is
    * the graph the search came from, so recursive calls do not go back into it.
    */
   public MediaTrack findTrack(int id, MediaTrack exclude, MediaTrack target, boolean searchChildren) {
      MainTrack graph = (MainTrack) this.data;
      TrackList tracks = (TrackList) this.slots;
      MediaTrack found = (MediaTrack) Checks2.lookup(tracks, id);
      // When a target is given, a direct hit counts only if it equals the target and shares its
      // parent; otherwise the search goes on as if nothing was found.
      if (target != null) {
         if (ComposeUtils.areEqual(found, target) && ComposeUtils.areEqual(found.parent, target.parent)) {
            return found;
         }

         found = null;
      } else if (found != null) {
         return found;
      }

      if (searchChildren) {
         Iterator iterator = ((NodeSequence) SequenceUtils.asSequence(new TrackFilter(tracks, (byte) 2))).iterator();

         // Stops at the first child graph that yields a track; children that are not graphs, or
         // that equal exclude, are passed over.
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }

            MediaTrack child = (MediaTrack) iterator.next();
            if (child instanceof MainTrack && !child.equals(exclude)) {
               // Passing this graph as exclude keeps the child from climbing back up into this
               // graph.
               found = ((MainTrack) child).children.findTrack(id, graph, target, true);
            } else {
               found = null;
            }
         } while (found == null);
      }

      if (found == null) {
         MainTrack parent = graph.parent;
         if (parent != null && !parent.equals(exclude)) {
            // The parent searches with this graph excluded, so it does not descend back into this
            // branch, and it may go on climbing.
            return graph.parent.children.findTrack(id, graph, target, searchChildren);
         }

         return null;
      }

      return found;
   }

   /**
    * Looks up the attribute's location in this program and enables its vertex array, then runs the
    * GL error check; GL returns -1 for a name that is not an active attribute.
    */
   public int bindAttribute(String name) throws ShaderException {
      int location = GLES20.glGetAttribLocation(this.programId, name);
      GLES20.glEnableVertexAttribArray(location);
      ComposeSupport.checkGlError();
      return location;
   }

   @Override
   public Object get() {
      // Builds a fallback audio encoder configuration from the stored mime type, profile,
      // timebase, audio config and params.
      AudioConfig audioConfig = (AudioConfig) this.slots;
      Range bitrateRange = audioConfig.bitrateRange;
      Log2.debug("AudioEncCfgDefaultRslvr", "Using fallback AUDIO bitrate");
      EncoderParams params = (EncoderParams) this.map;
      // scaleBitrate receives a base of 156000, a reference of 2 channels and 48000 Hz, the actual
      // channel count and sample rate, and the encoder's bitrate range.
      int bitrate = BaseComponent.scaleBitrate(156000, params.channelCount, 2, params.sampleRate, 48000, bitrateRange);
      EncoderConfigBuilder builder = new EncoderConfigBuilder();
      // The -1 default is overwritten at once by the stored profile.
      builder.profile = -1;
      builder.mimeType = (String) this.data;
      builder.profile = this.programId;
      TimebaseKind timebase = (TimebaseKind) this.state;
      // Without an input timebase nothing is built: missingProperty is called and null is
      // returned.
      if (timebase != null) {
         builder.inputTimebase = timebase;
         builder.channelCount = params.channelCount;
         builder.source = params.source;
         builder.sampleRate = params.sampleRate;
         builder.bitrate = bitrate;
         return builder.build();
      } else {
         Checks.missingProperty("Null inputTimebase");
         return null;
      }
   }

   /**
    * Compares the sampler and the uniform at one index of both objects with null-safe equality; a
    * null other gives false, and an index beyond either array throws.
    */
   public boolean isSameSlot(ShaderProgram other, int index) {
      if (other != null && Objects.equals(((SamplerSlot[]) this.data)[index], ((SamplerSlot[]) other.data)[index]) && Objects.equals(((UniformSlot[]) this.slots)[index], ((UniformSlot[]) other.slots)[index])) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * A slot counts as present when its sampler is non-null; the uniform at that index is not
    * checked.
    */
   public boolean hasSlot(int index) {
      boolean present;
      if (((SamplerSlot[]) this.data)[index] != null) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * Collects every child match for the request while skipping exclude, keeps the one
    * ListJoiner.largest picks, adds the parent's match when searchParent allows it, and returns
    * the pick among current, that best match and the parent match after nulls are dropped.
    */
   public TrackMatch mergeDrmInfo(TrackMatch current, SampleFormat request, boolean searchParent, MediaTrack exclude) {
      MainTrack graph = (MainTrack) this.data;
      ArrayList matches = new ArrayList();
      TrackIterator iterator = (TrackIterator) graph.iterator();

      TrackMatch match;
      while (iterator.hasNext()) {
         MediaTrack child = (MediaTrack) iterator.next();
         if (!ComposeUtils.areEqual(child, exclude)) {
            match = child.findMatch(request);
         } else {
            match = null;
         }

         if (match != null) {
            matches.add(match);
         }
      }

      TrackMatch best = (TrackMatch) ListJoiner.largest(matches);
      MainTrack parent = graph.parent;
      if (parent != null && searchParent && !parent.equals(exclude)) {
         match = (TrackMatch) parent.findMatchFrom(request, graph);
      } else {
         match = null;
      }

      // current takes part in the final pick, so the caller's own match comes back when no other
      // match wins over it.
      return (TrackMatch) ListJoiner.largest(ArrayUtils.nonNullList(new TrackMatch[]{current, best, match}));
   }

   /**
    * Sets up a section parser for one pid, with a 5-byte bit buffer that matches the entry header
    * size and empty pending tables.
    */
   public ShaderProgram(SeekingExtractor extractor, int pid) {
      this.state = extractor;
      this.data = new BitReader(5, new byte[5]);
      this.slots = new SparseArray<>();
      this.map = new SparseIntArray();
      this.programId = pid;
   }

   /**
    * Stores the extractor, sample buffer, bytes, DRM init data and count without checking them.
    */
   public ShaderProgram(TrackExtractor extractor, SampleBuffer samples, byte[] bytes, DrmInitData2[] initData, int count) {
      this.data = extractor;
      this.slots = samples;
      this.map = bytes;
      this.state = initData;
      this.programId = count;
   }
}
