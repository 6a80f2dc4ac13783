/*
 * Runs a page that loads every row of the race table through the datasource held under the DS key
 * and copies each row's columns into application variables named
 * application.s_getvalue_race_<id>_<column>. call drives the whole flow. A cfsetting tag turns
 * output-only mode on, a cfquery tag fills the query named getrace, and a loop walks its rows. For
 * eight modifier columns the loop also stores a signed percentage string under a _text name, and a
 * last cfsetting turns the mode off. The constructor must run initKeys first because call reads
 * every column key by index.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

public final class s_getvalue_race_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports;
   /**
    * Interned keys filled by initKeys, read by position in call: index 0 is DS, 1 to 15 are the
    * race columns ENSLAVEFLAG through PLUNDER in the order listed, and 16 is TEMP1, the scratch
    * slot reused by every _text calculation.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   public s_getvalue_race_cfm$cf(PageSource ps) {
      // Runs before anything else so that call can index keys without a null check.
      this.initKeys();
      this.imports = new ImportDefintion[0];
      // No functions are declared, which is why udfCall and udfDefaultValue below do no real work.
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   /**
    * Returns a fixed constant, like getSourceLastModified, getSourceLength, getCompileTime and
    * getHash below; none of them is computed at run time.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   /**
    * Builds a new empty array on each call rather than returning the imports field; both hold no
    * entries.
    */
   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584230418752L;
   }

   public final long getSourceLength() {
      return 3246L;
   }

   public final long getCompileTime() {
      return 1586422119171L;
   }

   public final int getHash() {
      return 1125144079;
   }

   /**
    * Runs the page top to bottom and always returns null; page output goes through pc.write, and
    * the values it keeps go into the application scope.
    */
   public final Object call(PageContext pc) throws Throwable {
      // Borrows a pooled cfsetting tag, and the finally block hands it back with reuse even if a
      // tag method throws.
      Setting setting = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_getvalue_race.cfm:1");

      try {
         setting.hasBody(false);
         setting.setEnablecfoutputonly("yes");
         setting.doStartTag();
         // A SKIP_PAGE result from any tag here ends the page by throwing Abort with page scope,
         // so nothing after it runs.
         if (setting.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pc).reuse(setting);
      }

      pc.write("\r\n\r\n");
      pc.outputStart();

      try {
         Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_getvalue_race.cfm:3");

         try {
            queryTag.hasBody(true);
            queryTag.setDatasource(pc.us().get(this.keys[0]));
            queryTag.setName("getrace");
            int startResult = queryTag.doStartTag();
            // The body is only evaluated when doStartTag does not return SKIP_BODY, and the body
            // text becomes the SQL the tag runs.
            if (startResult != Tag.SKIP_BODY) {
               pc.initBody(queryTag, startResult);

               try {
                  do {
                     // Writes the SQL text once per pass; the loop repeats only while doAfterBody
                     // asks for EVAL_BODY_AGAIN.
                     pc.write("\r\nselect * from race\r\n");
                  } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
               } catch (Throwable e) {
                  // Any failure in the body is passed to the tag's own doCatch instead of escaping
                  // directly.
                  queryTag.doCatch(e);
               } finally {
                  // A body buffer is pushed by initBody only for results other than
                  // EVAL_BODY_INCLUDE, so only then is it popped; doFinally runs either way.
                  if (startResult != Tag.EVAL_BODY_INCLUDE) {
                     pc.popBody();
                  }
                  queryTag.doFinally();
               }
            }

            // The query runs and is stored when the end tag is processed, after the body has been
            // collected.
            if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(queryTag);
         }
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n\r\n");
      // Sets an empty name for id 0 before the loop, so a race row with id 0 would overwrite it.
      pc.setVariable("application.s_getvalue_race_0_name", "");
      pc.write("\r\n\r\n");
      lucee.runtime.type.Query getrace = pc.getQuery("getrace");
      int getrace_currRow = pc.getId();
      int getrace_oldRow = getrace.getCurrentrow(getrace_currRow);
      // With no rows, the loop, the addQuery call and its cleanup are all skipped, and only the id
      // 0 entry above is written.
      if (getrace.getRecordcount() > 0) {
         // Iterates row numbers 1 through the record count, for example 1 to 5 for five races.
         NumberIterator getrace_it = NumberIterator.load(1, getrace.getRecordcount());
         // The query is attached only for the loop, and the finally block removes it again, so
         // column reads through pc.us() follow the current row.
         pc.us().addQuery(getrace);
         int getrace_current = 0;

         try {
            // copy each race row into application-scoped variables
            while(getrace_it.isValid(getrace_current + 1) && getrace.go(getrace_it.current(), getrace_currRow)) {
               // Remembers the row just moved to, so the next isValid check tests the following
               // row number.
               getrace_current = getrace_it.current();
               pc.write("\r\n");
               if (1 != 0) {
                  // The variable name is built from the row's ID; for ID 3 this line sets
                  // application.s_getvalue_race_3_enslaveflag to that row's ENSLAVEFLAG value.
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_enslaveflag", pc.us().get(this.keys[1]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_missionflag", pc.us().get(this.keys[2]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_name", pc.us().get(KeyConstants._NAME));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_maxcolony", pc.us().get(this.keys[3]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_allowexplore", pc.us().get(this.keys[4]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_tax", pc.us().get(this.keys[5]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_startplanet", pc.us().get(this.keys[6]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_startcredit", pc.us().get(this.keys[7]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_startfood", pc.us().get(this.keys[8]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_agriculture", pc.us().get(this.keys[9]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_commercial", pc.us().get(this.keys[10]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_industry", pc.us().get(this.keys[11]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_good", pc.us().get(this.keys[12]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_maintenance", pc.us().get(this.keys[13]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_mineral", pc.us().get(this.keys[14]));
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_plunder", pc.us().get(this.keys[15]));
                  // each *_text value is the modifier as a signed percentage, e.g. 1.1 -> "+ 10"
                  pc.us().set(this.keys[16], Operator.minusRef(Operator.multiplyRef(pc.us().get(this.keys[5]), ConstantsDouble._100), ConstantsDouble._100));
                  // A negative result is made positive because the sign is written back as text
                  // later; a tax of 0.85 gives 85 - 100 = -15, which becomes 15 here.
                  if (Operator.compare(pc.us().get(this.keys[16]), 0.0D) < 0) {
                     pc.us().set(this.keys[16], Operator.multiplyRef(pc.us().get(this.keys[16]), ConstantsDouble.__1));
                  }

                  // Formats the magnitude with the mask shown and trims surrounding spaces before
                  // the sign is added.
                  pc.us().set(this.keys[16], Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[16]), "_,_,_,_,_,_,_,_,_,_")));
                  // The sign comes from the original TAX value, not from TEMP1, which is no longer
                  // negative; 0.85 ends as "- 15", and exactly 1.0 gives 0 and takes the "+ "
                  // branch, so it ends as "+ 0".
                  if (Operator.compare(pc.us().get(this.keys[5]), 1.0D) >= 0) {
                     pc.us().set(this.keys[16], "+ " + Caster.toString(pc.us().get(this.keys[16])));
                  } else {
                     pc.us().set(this.keys[16], "- " + Caster.toString(pc.us().get(this.keys[16])));
                  }

                  // Stores the finished text before TEMP1 is overwritten by the next column's
                  // calculation.
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_tax_text", pc.us().get(this.keys[16]));
                  // Repeats the same steps for AGRICULTURE; each block must finish storing its
                  // text before the next one reuses TEMP1.
                  pc.us().set(this.keys[16], Operator.minusRef(Operator.multiplyRef(pc.us().get(this.keys[9]), ConstantsDouble._100), ConstantsDouble._100));
                  if (Operator.compare(pc.us().get(this.keys[16]), 0.0D) < 0) {
                     pc.us().set(this.keys[16], Operator.multiplyRef(pc.us().get(this.keys[16]), ConstantsDouble.__1));
                  }

                  pc.us().set(this.keys[16], Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[16]), "_,_,_,_,_,_,_,_,_,_")));
                  if (Operator.compare(pc.us().get(this.keys[9]), 1.0D) >= 0) {
                     pc.us().set(this.keys[16], "+ " + Caster.toString(pc.us().get(this.keys[16])));
                  } else {
                     pc.us().set(this.keys[16], "- " + Caster.toString(pc.us().get(this.keys[16])));
                  }

                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_agriculture_text", pc.us().get(this.keys[16]));
                  // Same calculation for COMMERCIAL, with the sign again chosen from the column
                  // itself.
                  pc.us().set(this.keys[16], Operator.minusRef(Operator.multiplyRef(pc.us().get(this.keys[10]), ConstantsDouble._100), ConstantsDouble._100));
                  if (Operator.compare(pc.us().get(this.keys[16]), 0.0D) < 0) {
                     pc.us().set(this.keys[16], Operator.multiplyRef(pc.us().get(this.keys[16]), ConstantsDouble.__1));
                  }

                  pc.us().set(this.keys[16], Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[16]), "_,_,_,_,_,_,_,_,_,_")));
                  if (Operator.compare(pc.us().get(this.keys[10]), 1.0D) >= 0) {
                     pc.us().set(this.keys[16], "+ " + Caster.toString(pc.us().get(this.keys[16])));
                  } else {
                     pc.us().set(this.keys[16], "- " + Caster.toString(pc.us().get(this.keys[16])));
                  }

                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_commercial_text", pc.us().get(this.keys[16]));
                  // Same calculation for INDUSTRY.
                  pc.us().set(this.keys[16], Operator.minusRef(Operator.multiplyRef(pc.us().get(this.keys[11]), ConstantsDouble._100), ConstantsDouble._100));
                  if (Operator.compare(pc.us().get(this.keys[16]), 0.0D) < 0) {
                     pc.us().set(this.keys[16], Operator.multiplyRef(pc.us().get(this.keys[16]), ConstantsDouble.__1));
                  }

                  pc.us().set(this.keys[16], Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[16]), "_,_,_,_,_,_,_,_,_,_")));
                  if (Operator.compare(pc.us().get(this.keys[11]), 1.0D) >= 0) {
                     pc.us().set(this.keys[16], "+ " + Caster.toString(pc.us().get(this.keys[16])));
                  } else {
                     pc.us().set(this.keys[16], "- " + Caster.toString(pc.us().get(this.keys[16])));
                  }

                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_industry_text", pc.us().get(this.keys[16]));
                  // Same calculation for GOOD; its result is stored under the name ending
                  // _Good_text.
                  pc.us().set(this.keys[16], Operator.minusRef(Operator.multiplyRef(pc.us().get(this.keys[12]), ConstantsDouble._100), ConstantsDouble._100));
                  if (Operator.compare(pc.us().get(this.keys[16]), 0.0D) < 0) {
                     pc.us().set(this.keys[16], Operator.multiplyRef(pc.us().get(this.keys[16]), ConstantsDouble.__1));
                  }

                  pc.us().set(this.keys[16], Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[16]), "_,_,_,_,_,_,_,_,_,_")));
                  if (Operator.compare(pc.us().get(this.keys[12]), 1.0D) >= 0) {
                     pc.us().set(this.keys[16], "+ " + Caster.toString(pc.us().get(this.keys[16])));
                  } else {
                     pc.us().set(this.keys[16], "- " + Caster.toString(pc.us().get(this.keys[16])));
                  }

                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_Good_text", pc.us().get(this.keys[16]));
                  // Same calculation for MAINTENANCE.
                  pc.us().set(this.keys[16], Operator.minusRef(Operator.multiplyRef(pc.us().get(this.keys[13]), ConstantsDouble._100), ConstantsDouble._100));
                  if (Operator.compare(pc.us().get(this.keys[16]), 0.0D) < 0) {
                     pc.us().set(this.keys[16], Operator.multiplyRef(pc.us().get(this.keys[16]), ConstantsDouble.__1));
                  }

                  pc.us().set(this.keys[16], Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[16]), "_,_,_,_,_,_,_,_,_,_")));
                  if (Operator.compare(pc.us().get(this.keys[13]), 1.0D) >= 0) {
                     pc.us().set(this.keys[16], "+ " + Caster.toString(pc.us().get(this.keys[16])));
                  } else {
                     pc.us().set(this.keys[16], "- " + Caster.toString(pc.us().get(this.keys[16])));
                  }

                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_maintenance_text", pc.us().get(this.keys[16]));
                  // Same calculation for MINERAL.
                  pc.us().set(this.keys[16], Operator.minusRef(Operator.multiplyRef(pc.us().get(this.keys[14]), ConstantsDouble._100), ConstantsDouble._100));
                  if (Operator.compare(pc.us().get(this.keys[16]), 0.0D) < 0) {
                     pc.us().set(this.keys[16], Operator.multiplyRef(pc.us().get(this.keys[16]), ConstantsDouble.__1));
                  }

                  pc.us().set(this.keys[16], Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[16]), "_,_,_,_,_,_,_,_,_,_")));
                  if (Operator.compare(pc.us().get(this.keys[14]), 1.0D) >= 0) {
                     pc.us().set(this.keys[16], "+ " + Caster.toString(pc.us().get(this.keys[16])));
                  } else {
                     pc.us().set(this.keys[16], "- " + Caster.toString(pc.us().get(this.keys[16])));
                  }

                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_mineral_text", pc.us().get(this.keys[16]));
                  // Same calculation for PLUNDER, the last of the eight modifier columns.
                  pc.us().set(this.keys[16], Operator.minusRef(Operator.multiplyRef(pc.us().get(this.keys[15]), ConstantsDouble._100), ConstantsDouble._100));
                  if (Operator.compare(pc.us().get(this.keys[16]), 0.0D) < 0) {
                     pc.us().set(this.keys[16], Operator.multiplyRef(pc.us().get(this.keys[16]), ConstantsDouble.__1));
                  }

                  pc.us().set(this.keys[16], Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[16]), "_,_,_,_,_,_,_,_,_,_")));
                  if (Operator.compare(pc.us().get(this.keys[15]), 1.0D) >= 0) {
                     pc.us().set(this.keys[16], "+ " + Caster.toString(pc.us().get(this.keys[16])));
                  } else {
                     pc.us().set(this.keys[16], "- " + Caster.toString(pc.us().get(this.keys[16])));
                  }

                  // After the last row, TEMP1 is left holding that row's plunder text.
                  pc.setVariable("application.s_getvalue_race_" + Caster.toString(pc.us().get(KeyConstants._ID)) + "_plunder_text", pc.us().get(this.keys[16]));
               }

               pc.write("\r\n\r\n");
            }
         } finally {
            // Runs even if a setVariable call throws, restoring the saved row, detaching the query
            // and returning the iterator so that later code sees the query as before.
            getrace.go(getrace_oldRow, getrace_currRow);
            pc.us().removeQuery();
            NumberIterator.release(getrace_it);
         }
      }

      pc.write("\r\n\r\n");
      // Borrows a second pooled cfsetting tag, handled the same way as the first.
      Setting closingSetting = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/s_getvalue_race.cfm:72");

      try {
         closingSetting.hasBody(false);
         // Sets output-only mode back to no, undoing the yes set at the top of call.
         closingSetting.setEnablecfoutputonly("no");
         closingSetting.doStartTag();
         if (closingSetting.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pc).reuse(closingSetting);
      }

      pc.write("");
      return null;
   }

   /**
    * Returns null for any function index, since no functions are declared.
    */
   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * Does nothing, since the page starts no threads.
    */
   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * Returns the caller's default unchanged for any function and argument index.
    */
   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * The order of this array fixes the indexes used throughout call, so inserting or reordering a
    * key would shift every column read and the TEMP1 slot.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("DS"), KeyImpl.intern("ENSLAVEFLAG"), KeyImpl.intern("MISSIONFLAG"), KeyImpl.intern("MAXCOLONY"), KeyImpl.intern("ALLOWEXPLORE"), KeyImpl.intern("TAX"), KeyImpl.intern("STARTPLANET"), KeyImpl.intern("STARTCREDIT"), KeyImpl.intern("STARTFOOD"), KeyImpl.intern("AGRICULTURE"), KeyImpl.intern("COMMERCIAL"), KeyImpl.intern("INDUSTRY"), KeyImpl.intern("GOOD"), KeyImpl.intern("MAINTENANCE"), KeyImpl.intern("MINERAL"), KeyImpl.intern("PLUNDER"), KeyImpl.intern("TEMP1")};
   }
}
