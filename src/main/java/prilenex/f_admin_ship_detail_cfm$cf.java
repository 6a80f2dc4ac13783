/*
 * Renders the admin editor for ship types and saves changes made in it. Two checks come first:
 * IHASRUNFLAG must exist and the session adminflag must be at least 5. call() then sets two
 * field-name lists, includes s_check.cfm and writes the header links. With a numeric url.id it
 * loads that ship_type row. If the form was posted with submitship, each trimmed form field is
 * compared with the loaded row, an HTML change note is built, the row is updated and the note is
 * logged to ship_typelog. The row is then reloaded and the edit form and its newest 100 log
 * entries are drawn. Without a usable url.id it lists the ship types of the race in url.race under
 * a bar of race links.
 */
package prilenex;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.QueryParam;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * The page keeps all request data in the scopes of the PageContext passed to call(). Its instance
 * fields hold only the key table and the empty import and UDF arrays, which the constructor sets
 * once.
 */
public final class f_admin_ship_detail_cfm$cf extends PageImpl {
   /**
    * Set to an empty array by the constructor. getImportDefintions returns its own new empty
    * array, not this one.
    */
   private final ImportDefintion[] imports;
   /**
    * Interned variable names that call() reads by position as this.keys[n]. The order built in
    * initKeys is therefore fixed by every index used below, and inserting a name would shift every
    * later index.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * initKeys runs first so the key table exists before call() can be invoked. The page declares
    * no functions, which is why udfs is an empty array. setPageSource links this instance to the
    * template source it renders.
    */
   public f_admin_ship_detail_cfm$cf(PageSource source) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(source);
   }

   /**
    * getVersion and the methods after it return fixed values that describe the page to the engine:
    * version, imports, source modified stamp, source length, build stamp and hash. None of them
    * affects what call() writes.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   /**
    * Returns a new empty array on each call, because no import definitions apply to this page.
    */
   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584228668677L;
   }

   public final long getSourceLength() {
      return 26006L;
   }

   public final long getCompileTime() {
      return 1587179485605L;
   }

   public final int getHash() {
      return -1820558351;
   }

   /**
    * Writes the whole response for one request and returns null. A stop requested by cfabort or by
    * a tag's SKIP_PAGE result leaves as a thrown page-scope Abort exception. A failing query or
    * tag leaves as a Throwable, after the finally blocks have closed their output blocks and
    * returned pooled tags.
    */
   public final Object call(final PageContext pc) throws Throwable {
      // the page may only be reached through the including front page
      if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
         pc.outputStart();

         try {
            // The only text a direct request receives. It is written inside an output block so it
            // is emitted before the abort ends the page.
            pc.write("Direct access violation");
         } finally {
            pc.outputEnd();
         }

         // A pooled cfabort tag instance. The finally below returns it to the pool with reuse()
         // even when the abort exception is thrown, so the pool stays balanced.
         Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_ship_detail.cfm:1");

         try {
            abort.doStartTag();
            // A SKIP_PAGE result from the end tag becomes a page-scope Abort exception, so nothing
            // after this block runs for such a request.
            if (abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl) pc).reuse(abort);
         }
      }

      // admin level 5 or higher is required
      if (Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0) < 0) {
         // Unlike the direct-access check, this abort writes no message, so a session below the
         // level gets an empty body. For example, adminflag 4 gives 4 < 5 and aborts, while 5
         // passes.
         Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_ship_detail.cfm:1");

         try {
            abort.doStartTag();
            if (abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl) pc).reuse(abort);
         }
      }

      // Sets checkno to a comma-separated list of the url and form field names this page reads,
      // and checkchar to the single name form.name. Both are set immediately before s_check.cfm is
      // included, so the included page can find them in the variables scope.
      pc.write("\r\n\r\n");
      pc.us().set(this.keys[1], "url.id,form.orderby,form.weapon,form.weapon1,form.weapon2,form.weapon3,form.weapon4,form.hull,form.range,form.shield1,form.shield2,form.shield3,form.shield4,form.power,form.scanner,form.cost,form.upkeep,form.reqturn,form.longrange,form.returnfire,form.g1,form.g2,form.g3,form.g4,form.g5,form.g6,form.afire,form.dfire,form.capture,form.treeid,url.race");
      pc.write("\r\n");
      pc.us().set(this.keys[2], "form.name");
      pc.write("\r\n");
      // Runs in this page context and shares the request's scopes. It runs before any header
      // output below.
      pc.doInclude("s_check.cfm", false);
      pc.write("\r\n\r\n");
      pc.outputStart();

      try {
         // The header has a List link and a Back link that point to the same list URL. That URL is
         // urlPart(url.ranurl), then f=admin_ship_detail, then an escaped &amp;race= parameter
         // when url.race exists. urlPart belongs to another page class, and its result is placed
         // unchanged at the start of the query string.
         pc.write("<b>ADMIN - SHIP MANAGEMENT</b> - <a href=\"i.cfm?");
         pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
         pc.write("f=admin_ship_detail");
         if (ParameterExists.call(pc, "url.RACE")) {
            pc.write("&amp;race=");
            pc.write(Caster.toString(pc.urlScope().get(this.keys[4])));
         }

         pc.write("\">List</a> / <a href=\"i.cfm?");
         pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
         pc.write("f=admin_ship_detail");
         if (ParameterExists.call(pc, "url.RACE")) {
            pc.write("&amp;race=");
            pc.write(Caster.toString(pc.urlScope().get(this.keys[4])));
         }

         pc.write("\">Back</a>");
         // Refresh appears only when url.id exists. It reloads this ship with session.game and
         // url.id as received, and unlike the links above it has no urlPart prefix.
         if (ParameterExists.call(pc, "url.ID")) {
            pc.write(" / <a href=i.cfm?f=admin_ship_detail&game=");
            pc.write(Caster.toString(pc.sessionScope().get(this.keys[5])));
            pc.write("&id=");
            pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
            pc.write(">Refresh</a>");
         }

         pc.write("<Br>&nbsp;<br>&nbsp;<br>");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n");
      // rc is the row counter shared by the change-log table and the race list. Each printed row
      // increments it, and its value becomes part of that row's element id.
      pc.us().set(this.keys[6], ConstantsDouble._0);
      pc.write("\r\n");
      // errormsg starts empty. Only a save that records at least one change sets it, and only a
      // non-empty value makes the notice box appear.
      pc.us().set(this.keys[7], "");
      pc.write("\r\n\r\n");
      // Detail mode needs url.id to exist and to be numeric. Anything else, including a missing
      // id, falls through to the race list in the else branch at the end. The && short-circuits,
      // so IsNumeric is not called when url.id is absent.
      if (ParameterExists.call(pc, "url.ID") && IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID))) {
         pc.write("\r\n\t");
         // The id is checked again here. A value that IsNumeric rejects, or that contains a space,
         // '[' or ';', is replaced by 0 in the url scope, and every later query and link in this
         // request then uses 0. Operator.ct is a substring test, so "12 3" contains a space and
         // becomes 0.
         if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)), "NO") == 0 || Operator.ct(pc.urlScope().get(KeyConstants._ID), " ") || Operator.ct(pc.urlScope().get(KeyConstants._ID), "[") || Operator.ct(pc.urlScope().get(KeyConstants._ID), ";")) {
            pc.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
         }

         pc.write("\r\n\t");
         pc.outputStart();

         try {
            // Every query on this page follows the same protocol. doStartTag starts the tag, and
            // initBody pushes a body buffer so the pc.write calls in the do-loop build SQL text
            // instead of page output. doAfterBody decides whether the body repeats, and errors go
            // to doCatch. The finally pops the buffer and calls doFinally. doEndTag runs the SQL
            // and stores the result under the given name, and the outer finally returns the tag to
            // the pool.
            Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_ship_detail.cfm:13");

            try {
               query.hasBody(true);
               query.setDatasource(pc.us().get(this.keys[8]));
               query.setName("get");
               int startResult = query.doStartTag();
               if (startResult != Tag.SKIP_BODY) {
                  pc.initBody(query, startResult);

                  try {
                     do {
                        // This load reads the stored row before any save, so the comparisons below
                        // test the submitted form against the values as they were.
                        pc.write("select * from ship_type where id=");
                        // writePSQ places url.id in the SQL text itself, not as a bound parameter,
                        // so the value checked above is exactly what appears in the WHERE clause.
                        pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                        // limit 0,1 keeps at most the first matching row. With id 0, or an id that
                        // matches no row, get is empty.
                        pc.write(" limit 0,1");
                     } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     query.doCatch(t);
                  } finally {
                     if (startResult != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     query.doFinally();
                  }
               }

               if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl) pc).reuse(query);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n\t");
         // sclass maps stored class numbers to labels. Keys 0 to 7 and 9 are used directly, while
         // Starbase sits under key "20" and Scout under "21", so 8 and 10 have no entry. pc.touch
         // creates the sclass struct on the first set.
         pc.set(pc.touch(pc.us(), this.keys[9]), KeyConstants._0, "Special");
         pc.write("\r\n\t");
         pc.set(pc.touch(pc.us(), this.keys[9]), KeyConstants._1, "Fighter");
         pc.write("\r\n\t");
         pc.set(pc.touch(pc.us(), this.keys[9]), KeyConstants._2, "Corvette");
         pc.write("\r\n\t");
         pc.set(pc.touch(pc.us(), this.keys[9]), KeyConstants._3, "Frigate");
         pc.write("\r\n\t");
         pc.set(pc.touch(pc.us(), this.keys[9]), KeyConstants._4, "Destroyer");
         pc.write("\r\n\t");
         pc.set(pc.touch(pc.us(), this.keys[9]), KeyConstants._5, "Cruiser");
         pc.write("\r\n\t");
         pc.set(pc.touch(pc.us(), this.keys[9]), KeyConstants._6, "Battleship");
         pc.write("\r\n\t");
         pc.set(pc.touch(pc.us(), this.keys[9]), KeyConstants._7, "Dreadnought");
         pc.write("\r\n\t");
         // keys[57] is the key "20", and keys[10] below is "21". The class option loop further
         // down maps its loop values 8 and 10 onto these two keys.
         pc.set(pc.touch(pc.us(), this.keys[9]), this.keys[57], "Starbase");
         pc.write("\r\n\t");
         pc.set(pc.touch(pc.us(), this.keys[9]), KeyConstants._9, "Juggernaught");
         pc.write("\r\n\t");
         pc.set(pc.touch(pc.us(), this.keys[9]), this.keys[10], "Scout");
         pc.write("\r\n\r\n\t");
         pc.outputStart();

         try {
            // FetchResearch holds every restree row. It supplies both the research names for the
            // change note during a save and the Research drop-down built after the reload.
            Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_ship_detail.cfm:27");

            try {
               query.hasBody(true);
               query.setDatasource(pc.us().get(this.keys[8]));
               query.setName("FetchResearch");
               int startResult = query.doStartTag();
               if (startResult != Tag.SKIP_BODY) {
                  pc.initBody(query, startResult);

                  try {
                     do {
                        pc.write("\r\n\t\tSELECT *\r\n\t\tFROM restree\r\n\t");
                     } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     query.doCatch(t);
                  } finally {
                     if (startResult != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     query.doFinally();
                  }
               }

               if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl) pc).reuse(query);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n\t");
         // A save runs only when the posted form contains submitship, which is the name of the
         // Save button. A plain request with an id only shows the form.
         if (ParameterExists.call(pc, "form.SUBMITSHIP")) {
            pc.write("\r\n\t\t\r\n\t\t");
            if (Operator.compare(1.0, 1.0) == 0) {
               pc.write("\r\n\t\t\t");
               // templog collects the HTML change note. It starts empty on each save, and each
               // field that differs appends a fragment. Every fragment after the name one starts
               // with <br>, so the note shows one change per line.
               pc.us().set(this.keys[11], "");
               pc.write("\r\n\t\t\t");
               // Each field is handled the same way. The trimmed value is written back into the
               // form scope, so the UPDATE below stores the trimmed text, and it is then compared
               // with the trimmed stored value from get. For example, form.name " Hawk " against
               // get.name "Hawk" trims to equal text: nothing is added to templog, but the UPDATE
               // still writes the name.
               pc.formScope().set(KeyConstants._NAME, Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME))));
               pc.write("\r\n\t\t\t\t");
               // Operator.compare follows CFML equality: values that look numeric compare as
               // numbers, and strings compare without regard to case. A change only in letter case
               // therefore adds no note, but the UPDATE still saves it.
               if (Operator.compare(pc.formScope().get(KeyConstants._NAME), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), KeyConstants._NAME)))) != 0) {
                  pc.write("\r\n\t\t\t");
                  // The note shows the old value, then the new one. With get.name "Hawk" and
                  // form.name "Hawk II" it reads Name changed from <u>Hawk</u> to <u>Hawk II</u>.
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("Name changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), KeyConstants._NAME))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(KeyConstants._NAME))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[4], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[4]))));
               pc.write("\r\n\t\t\t\t");
               // Race is compared as the raw stored and posted values, and the note shows those
               // values, not race names.
               if (Operator.compare(pc.formScope().get(this.keys[4]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[4])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Race changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[4]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[4]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(KeyConstants._CLASS, Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._CLASS))));
               pc.write("\r\n\t\t\t\t");
               // Class is compared as numbers, but the note looks both values up in sclass and
               // shows their labels.
               if (Operator.compare(pc.formScope().get(KeyConstants._CLASS), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), KeyConstants._CLASS)))) != 0) {
                  pc.write("\r\n\t\t\t");
                  // For example, a change from 3 to 20 reads Class changed from <u>Frigate</u> to
                  // <u>Starbase</u>. Both the old and the new class value are used as sclass keys
                  // here.
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Class changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(this.keys[9]), KeyImpl.init(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), KeyConstants._CLASS)))))).concat("</u> to <u>").concat(Caster.toString(pc.get(pc.us().getCollection(this.keys[9]), KeyImpl.init(Caster.toString(pc.formScope().get(KeyConstants._CLASS)))))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[12], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[12]))));
               pc.write("\r\n\t\t\t\t");
               // payaccount is posted as 1 or 0 from the Paid Ship select, and the note shows
               // those raw numbers.
               if (Operator.compare(pc.formScope().get(this.keys[12]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[12])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Pay Account changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[12]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[12]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               // Cost, the four weapon values, the four shields, hull, scanner, power, upkeep,
               // range and reqturn all follow the same trim, compare and append steps. Only the
               // label in each note differs, and that label is what later appears in the change
               // log.
               pc.formScope().set(this.keys[13], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[13]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[13]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[13])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Cost changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[13]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[13]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[14], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[14]))));
               pc.write("\r\n\t\t\t\t");
               // form.weapon comes from a hidden field filled with weaponsum. Its note therefore
               // compares the total of the stored weapon columns, as it was when the form was
               // drawn, with the stored weapon column.
               if (Operator.compare(pc.formScope().get(this.keys[14]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[14])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Weapon changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[14]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[14]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[15], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[15]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[15]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[15])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Energy(weapon) changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[15]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[15]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[16], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[16]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[16]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[16])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Kinetic(weapon) changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[16]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[16]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[17], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[17]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[17]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[17])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Missile(weapoon) changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[17]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[17]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[18], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[18]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[18]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[18])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Chemical(weapon) changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[18]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[18]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[19], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[19]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[19]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[19])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>E.Shield* changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[19]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[19]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[20], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[20]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[20]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[20])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>A.Shield* changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[20]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[20]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[21], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[21]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[21]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[21])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Ecm*(shield) changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[21]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[21]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[22], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[22]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[22]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[22])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br> Ionized*(shield) changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[22]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[22]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[23], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[23]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[23]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[23])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Hull changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[23]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[23]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[24], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[24]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[24]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[24])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br> Scanner Rating changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[24]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[24]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[25], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[25]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[25]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[25])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Power per Ship changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[25]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[25]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[26], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[26]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[26]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[26])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Upkeep changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[26]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[26]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[27], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[27]))));
               pc.write("\r\n\t\t\t\t");
               // The range column is labelled Range in the note and Fire (range) in the list
               // header.
               if (Operator.compare(pc.formScope().get(this.keys[27]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[27])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Range changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[27]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[27]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[28], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[28]))));
               pc.write("\r\n\t\t\t\t");
               // reqturn is labelled Produces in the note and in the list header, and Build Rate
               // in the form.
               if (Operator.compare(pc.formScope().get(this.keys[28]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[28])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Produces changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[28]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[28]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[29], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[29]))));
               pc.write("\r\n\t\t\t\t");
               // A research change is noted with entry names instead of ids. rafter and rbefore
               // default to "None", so an id that matches no restree row, such as 0 from the None
               // option, is shown as None.
               if (Operator.compare(pc.formScope().get(this.keys[29]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[29])))) != 0) {
                  pc.write("\r\n\t\t\t\t");
                  pc.us().set(this.keys[30], "None");
                  pc.write("\r\n\t\t\t\t");
                  pc.us().set(this.keys[31], "None");
                  pc.write("\r\n\t\t\t\t");
                  // look up the names of the old and the new research entry
                  lucee.runtime.type.Query research = pc.getQuery("FetchResearch");
                  int pid = pc.getId();
                  // The same query-loop steps are used for every loop below. The current row for
                  // this page context is saved first, and addQuery puts the query first in
                  // unscoped lookups so a bare id or name reads the current row. The finally
                  // restores the saved row, removes the query from lookups and releases the
                  // iterator, even if the body throws.
                  int previousRow = research.getCurrentrow(pid);
                  if (research.getRecordcount() > 0) {
                     NumberIterator rows = NumberIterator.load(1, research.getRecordcount());
                     pc.us().addQuery(research);
                     int row = 0;

                     try {
                        // The rows iterator counts from 1 to recordcount. go() moves the cursor,
                        // and the loop ends after the last row or when go() fails.
                        while (rows.isValid(row + 1) && research.go(rows.current(), pid)) {
                           row = rows.current();
                           pc.write("\r\n\t\t\t\t\t");
                           // Inside this loop an unscoped id or name is a restree column, so the
                           // old value has to be read explicitly as get.treeid. For example,
                           // form.treeid 7 and get.treeid 3 set rafter to row 7's name and rbefore
                           // to row 3's name.
                           if (Operator.compare(pc.formScope().get(this.keys[29]), pc.us().get(KeyConstants._ID)) == 0) {
                              pc.write("\r\n\t\t\t\t\t\t");
                              pc.us().set(this.keys[30], pc.us().get(KeyConstants._NAME));
                              pc.write("\r\n\t\t\t\t\t");
                           }

                           pc.write("\r\n\r\n\t\t\t\t\t");
                           if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[29]), pc.us().get(KeyConstants._ID)) == 0) {
                              pc.write("\r\n\t\t\t\t\t\t");
                              pc.us().set(this.keys[31], pc.us().get(KeyConstants._NAME));
                              pc.write("\r\n\t\t\t\t\t");
                           }

                           pc.write("\r\n\t\t\t\t");
                        }
                     } finally {
                        research.go(previousRow, pid);
                        pc.us().removeQuery();
                        NumberIterator.release(rows);
                     }
                  }

                  pc.write("\r\n\t\t\t");
                  // The old entry comes first, so the note reads Research changed from rbefore to
                  // rafter.
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br> Research changed from <u>".concat(Caster.toString(pc.us().get(this.keys[31]))).concat("</u> to <u>").concat(Caster.toString(pc.us().get(this.keys[30]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[32], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[32]))));
               pc.write("\r\n\t\t\t\t");
               // returnfire is posted from the No Defense select, where value 1 is labelled No and
               // 0 is labelled Yes. When it changes, the note prints two helper words instead of
               // the numbers.
               if (Operator.compare(pc.formScope().get(this.keys[32]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[32])))) != 0) {
                  pc.write("\r\n\t\t\t\t\t");
                  // A new value of 1 gives No Defense changed from <u>Yes</u> to <u>No</u>. Any
                  // other new value, including 0 or text, takes the else branch and gives from No
                  // to Yes.
                  if (Operator.compare(pc.formScope().get(this.keys[32]), 1.0) == 0) {
                     pc.write("\r\n\t\t\t\t\t\t");
                     pc.us().set(this.keys[33], "Yes");
                     pc.write("\r\n\t\t\t\t\t\t");
                     pc.us().set(this.keys[34], "No");
                     pc.write("\r\n\t\t\t\t\t");
                  } else {
                     pc.write("\r\n\t\t\t\t\t\t");
                     pc.us().set(this.keys[34], "Yes");
                     pc.write("\r\n\t\t\t\t\t\t");
                     pc.us().set(this.keys[33], "No");
                     pc.write("\r\n\t\t\t\t\t");
                  }

                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br> No Defense changed from <u>".concat(Caster.toString(pc.us().get(this.keys[33]))).concat("</u> to <u>").concat(Caster.toString(pc.us().get(this.keys[34]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[35], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[35]))));
               pc.write("\r\n\t\t\t\t");
               // longrange is posted from the No Retal select, where 0 is No and 1 is Yes. Its
               // helper words are printed in the order longrangenew, then longrangenew2.
               if (Operator.compare(pc.formScope().get(this.keys[35]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[35])))) != 0) {
                  pc.write("\r\n\t\t\t\t\t");
                  // A new value of 1 sets longrangenew2 to Yes and longrangenew to No, so the note
                  // reads No Retal changed from <u>No</u> to <u>Yes</u>. Any other new value gives
                  // from Yes to No.
                  if (Operator.compare(pc.formScope().get(this.keys[35]), 1.0) == 0) {
                     pc.write("\r\n\t\t\t\t\t\t");
                     pc.us().set(this.keys[36], "Yes");
                     pc.write("\r\n\t\t\t\t\t\t");
                     pc.us().set(this.keys[37], "No");
                     pc.write("\r\n\t\t\t\t\t");
                  } else {
                     pc.write("\r\n\t\t\t\t\t\t");
                     pc.us().set(this.keys[37], "Yes");
                     pc.write("\r\n\t\t\t\t\t\t");
                     pc.us().set(this.keys[36], "No");
                     pc.write("\r\n\t\t\t\t\t");
                  }

                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br> No Retal changed from <u>".concat(Caster.toString(pc.us().get(this.keys[37]))).concat("</u> to <u>").concat(Caster.toString(pc.us().get(this.keys[36]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[38], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[38]))));
               pc.write("\r\n\t\t\t\t");
               // Capture is compared as its raw value. The list view later shows it with a % sign.
               if (Operator.compare(pc.formScope().get(this.keys[38]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[38])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Capture changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[38]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[38]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[39], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[39]))));
               pc.write("\r\n\t\t\t\t");
               // g1 to g6 are the six mineral costs: Terran Metal, Red Crystal, White Crystal,
               // Rutile, Composite and Strafez Organism, in that order. The same order is used in
               // the form and the list.
               if (Operator.compare(pc.formScope().get(this.keys[39]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[39])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Terran Metal changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[39]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[39]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[40], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[40]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[40]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[40])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Red Crystal changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[40]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[40]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[41], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[41]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[41]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[41])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>White Crystal changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[41]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[41]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[42], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[42]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[42]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[42])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Rutile changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[42]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[42]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[43], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[43]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[43]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[43])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Composite changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[43]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[43]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[44], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[44]))));
               pc.write("\r\n\t\t\t\t");
               if (Operator.compare(pc.formScope().get(this.keys[44]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[44])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Strafez Organism changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[44]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[44]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.formScope().set(this.keys[45], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[45]))));
               pc.write("\r\n\t\t\t\t");
               // orderby is posted from a hidden field filled with get.orderby. It differs only
               // when the posted form was altered or the stored value changed after the form was
               // drawn.
               if (Operator.compare(pc.formScope().get(this.keys[45]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[45])))) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Order By changed from <u>".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[45]))).concat("</u> to <u>").concat(Caster.toString(pc.formScope().get(this.keys[45]))).concat("</u>")));
                  pc.write("\r\n\t\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               // The description can be edited only when session.game is "UC". The textarea, this
               // comparison and the detail column in the UPDATE all depend on that value, so other
               // games never compare or write detail.
               if (Operator.compare(pc.sessionScope().get(this.keys[5]), "UC") == 0) {
                  pc.write("\r\n\t\t\t\t");
                  pc.formScope().set(KeyConstants._DETAIL, Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._DETAIL))));
                  pc.write("\r\n\t\t\t\t\t");
                  if (Operator.compare(pc.formScope().get(KeyConstants._DETAIL), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), KeyConstants._DETAIL)))) != 0) {
                     pc.write("\r\n\t\t\t\t");
                     // The note records only that the description changed, not the old or new
                     // text.
                     pc.us().set(this.keys[11], Caster.toString(pc.us().get(this.keys[11])).concat("<br>Description Have Been Changed"));
                     pc.write("\r\n\t\t\t\t\t");
                  }

                  pc.write("\r\n\t\t\t");
               }

               pc.write("\r\n");
               pc.outputStart();

               try {
                  // The save query has no name, so its result is not kept. It writes every column
                  // from the posted values on each save, whether or not templog is empty, so an
                  // unchanged submission still rewrites the row.
                  Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_ship_detail.cfm:199");

                  try {
                     query.hasBody(true);
                     query.setDatasource(pc.us().get(this.keys[8]));
                     int startResult = query.doStartTag();
                     if (startResult != Tag.SKIP_BODY) {
                        pc.initBody(query, startResult);

                        try {
                           do {
                              // Each writeParam call adds a bound parameter at that point in the
                              // SQL text, while the column names and commas are literal. range is
                              // quoted with backticks because range is a reserved word in the SQL
                              // dialect these queries use.
                              pc.write("\r\nupdate ship_type set\r\nname=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME)));
                              pc.write(",\r\nrace=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[4])));
                              pc.write(",\r\norderby=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[45])));
                              pc.write(",\r\nclass=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(KeyConstants._CLASS)));
                              pc.write(",\r\npayaccount=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[12])));
                              pc.write(",\r\nweapon=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[14])));
                              pc.write(",\r\nweapon1=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[15])));
                              pc.write(",\r\nweapon2=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[16])));
                              pc.write(",\r\nweapon3=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[17])));
                              pc.write(",\r\nweapon4=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[18])));
                              pc.write(",\r\nhull=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[23])));
                              pc.write(",\r\n`range`=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[27])));
                              pc.write(",\r\nshield1=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[19])));
                              pc.write(",\r\nshield2=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[20])));
                              pc.write(",\r\nshield3=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[21])));
                              pc.write(",\r\nshield4=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[22])));
                              pc.write(",\r\npower=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[25])));
                              pc.write(",\r\nscanner=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[24])));
                              pc.write(",\r\ncost=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[13])));
                              pc.write(",\r\nupkeep=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[26])));
                              pc.write(",\r\nreqturn=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[28])));
                              pc.write(",\r\nlongrange=");
                              // longrange is read unscoped, through the engine's scope search,
                              // while every other column here reads the form scope directly.
                              this.writeParam(pc, Caster.toString(pc.us().get(this.keys[35])));
                              pc.write(",\r\nreturnfire=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[32])));
                              pc.write(",\r\ng1=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[39])));
                              pc.write(",g2=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[40])));
                              pc.write(",g3=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[41])));
                              pc.write(",g4=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[42])));
                              pc.write(",g5=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[43])));
                              pc.write(",g6=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[44])));
                              pc.write(",capture=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[38])));
                              pc.write(",treeid=");
                              this.writeParam(pc, Caster.toString(pc.formScope().get(this.keys[29])));
                              if (Operator.compare(pc.sessionScope().get(this.keys[5]), "UC") == 0) {
                                 pc.write(",detail=");
                                 // CR LF pairs in the description become <br> before trimming, so
                                 // "a\r\nb" is stored as a<br>b. A lone LF with no CR is kept as
                                 // it is.
                                 this.writeParam(pc, Trim.call(pc, Replace.call(pc, Caster.toString(pc.formScope().get(KeyConstants._DETAIL)), "\r\n", "<br>", "ALL")));
                              }

                              pc.write(" where id=");
                              // The WHERE clause uses the checked url.id, the same row that was
                              // loaded and compared above.
                              pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                              pc.write(";\r\n\t");
                              // The log INSERT is appended to the same query body after a
                              // semicolon, so the datasource must accept two statements in one
                              // call. It is added only when templog is non-empty, which means at
                              // least one field differed.
                              if (Operator.compare(Len.call(pc, pc.us().get(this.keys[11])), 0.0) > 0) {
                                 pc.write("\r\n\t\tinsert into ship_typelog (belongto, datetime, admin, notes) values (");
                                 pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                                 pc.write(",");
                                 // Now() is written as a string into the SQL text, so the stored
                                 // datetime depends on how the database parses that text.
                                 pc.writePSQ(Caster.toString(Now.call(pc)));
                                 pc.write(",");
                                 // admin keeps at most the first 20 characters of
                                 // session.username, so a 25-character name is stored as its first
                                 // 20 characters.
                                 this.writeParam(pc, Left.call(pc, Caster.toString(pc.sessionScope().get(this.keys[46])), 20.0));
                                 pc.write(",");
                                 this.writeParam(pc, Caster.toString(pc.us().get(this.keys[11])));
                                 pc.write(")\r\n\t");
                              }

                              pc.write("\r\n");
                           } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           query.doCatch(t);
                        } finally {
                           if (startResult != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           query.doFinally();
                        }
                     }

                     if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl) pc).reuse(query);
                  }
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t\t");
               // Only a logged change produces the notice. A save with no differences updates the
               // row without any message.
               if (Operator.compare(Len.call(pc, pc.us().get(this.keys[11])), 0.0) > 0) {
                  pc.write("\r\n\t\t\t\t");
                  pc.us().set(this.keys[7], "Ship Detail Updated");
                  pc.write("\r\n\t\t\t");
               }

               pc.write("\r\n\t\t");
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n\r\n\t");
         pc.outputStart();

         try {
            // Reloading get after the save makes the form show the stored values, and it replaces
            // the row loaded before the comparisons. weaponsum is computed by the database from
            // the four weapon columns: 3, 4, 0 and 1 give 8.
            Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_ship_detail.cfm:236");

            try {
               query.hasBody(true);
               query.setDatasource(pc.us().get(this.keys[8]));
               query.setName("get");
               int startResult = query.doStartTag();
               if (startResult != Tag.SKIP_BODY) {
                  pc.initBody(query, startResult);

                  try {
                     do {
                        pc.write("\r\n\t\t");
                        // The id is checked again inside the body, so a non-numeric id is set to 0
                        // before it is written into the SQL.
                        if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)), "NO") == 0) {
                           pc.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
                        }

                        pc.write("\r\n\t\t\tSELECT *, (weapon1 + weapon2 + weapon3 + weapon4) AS weaponsum\r\n\t\t\tFROM ship_type\r\n\t\t\tWHERE id=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                        pc.write("\r\n\t\t\tLIMIT 0,1\r\n\t");
                     } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     query.doCatch(t);
                  } finally {
                     if (startResult != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     query.doFinally();
                  }
               }

               if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl) pc).reuse(query);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n\t\t");
         // The notice box is drawn only when errormsg is non-empty, which on this page happens
         // only after a save that logged changes.
         if (Operator.compare(Len.call(pc, pc.us().get(this.keys[7])), 0.0) > 0) {
            pc.write("\r\n\t\t\t");
            pc.outputStart();

            try {
               pc.write("<table width=250 style=\"border : solid 1px #fff86f;\" bgcolor=#710000 cellpadding=10><tr><td align=center><table border=0><tr><td>");
               pc.write(Caster.toString(pc.us().get(this.keys[7])));
               pc.write("</td></tr></table></td></tr></table><br><br>\r\n\t\t\t");
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t\t");
         }

         pc.write("\r\n\r\n\t\t");
         // classoption and researchoption collect <option> markup for the Class and Research
         // selects. researchoption starts with a None option of value 0, so a ship can be saved
         // with no research.
         pc.us().set(this.keys[47], "");
         pc.write("\r\n\t\t");
         pc.us().set(this.keys[48], "<option value=\"0\">None</option>");
         pc.write("\r\n\r\n\t\t");
         // Loops over FetchResearch with the same save-and-restore steps as the loop used during a
         // save.
         lucee.runtime.type.Query research = pc.getQuery("FetchResearch");
         int pid = pc.getId();
         int previousRow = research.getCurrentrow(pid);
         if (research.getRecordcount() > 0) {
            NumberIterator rows = NumberIterator.load(1, research.getRecordcount());
            pc.us().addQuery(research);
            int row = 0;

            try {
               while (rows.isValid(row + 1) && research.go(rows.current(), pid)) {
                  row = rows.current();
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[49], "");
                  pc.write("\r\n\t\t\t");
                  // selected is reset on every row, then set to " Selected" when the restree id
                  // equals get.treeid. Because get was reloaded, the stored research is the one
                  // preselected.
                  if (Operator.compare(pc.us().get(KeyConstants._ID), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[29])) == 0) {
                     pc.write("\r\n\t\t\t\t");
                     pc.us().set(this.keys[49], " Selected");
                     pc.write("\r\n\t\t\t");
                  }

                  pc.write("\r\n\r\n\t\t\t");
                  // unaryPreConcat appends to researchoption in place, like the &= operator. The
                  // option value is the restree id and the label is its name.
                  Operator.unaryPreConcat(pc, this.keys[48], "<option value='".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("'").concat(Caster.toString(pc.us().get(this.keys[49]))).concat(">").concat(Caster.toString(pc.us().get(KeyConstants._NAME))).concat("</option>"));
                  pc.write("\r\n\t\t");
               }
            } finally {
               research.go(previousRow, pid);
               pc.us().removeQuery();
               NumberIterator.release(rows);
            }
         }

         pc.write("\r\n\r\n\t\t");
         // A loop from 0 to 10 with step 1 that includes both ends, so the body runs 11 times.
         // Because step is the constant 1.0, ascending is true and the loop always uses the index
         // <= to test.
         double from = 0.0;
         double to = 10.0;
         double step = 1.0;
         boolean ascending = step > 0.0;
         if (step != 0.0) {
            // The loop index is kept in the page variable i and set through indexRef on each pass,
            // so the body reads it as an ordinary unscoped variable. After the loop, i holds 11.
            VariableReference indexRef = VariableInterpreter.getVariableReference(pc, "i");
            indexRef.set(from);
            double index = from;
            while (ascending ? !(index > to) : index >= to) {
               pc.write("\r\n\t\t\t");
               pc.us().set(this.keys[49], "");
               pc.write("\r\n\t\t\t");
               // class 10 is stored as 21 (Scout), class 8 as 20 (Starbase: the class the game's pages keep out of attacks)
               if (Operator.compare(pc.us().get(KeyConstants._I), 10.0) == 0) {
                  pc.us().set(this.keys[50], ConstantsDouble._21);
                  pc.write("\r\n\t\t\t");
               } else if (Operator.compare(pc.us().get(KeyConstants._I), 8.0) == 0) {
                  pc.us().set(this.keys[50], ConstantsDouble._20);
               } else {
                  // Other values keep the loop number as the stored class. For example, i=9 gives
                  // iclass 9 (Juggernaught), and i=8 gives 20 (Starbase).
                  pc.us().set(this.keys[50], pc.us().get(KeyConstants._I));
               }

               pc.write("\r\n\t\t\t");
               // Compares with the reloaded get.class, so right after a save the newly stored
               // class is preselected.
               if (Operator.compare(pc.us().get(this.keys[50]), pc.get(pc.us().getCollection(KeyConstants._GET), KeyConstants._CLASS)) == 0) {
                  pc.write("\r\n\t\t\t\t");
                  pc.us().set(this.keys[49], " Selected");
                  pc.write("\r\n\t\t\t");
               }

               pc.write("\r\n\r\n\t\t\t");
               // The option label is sclass[iclass]. The mapping above gives every value an sclass
               // entry, so the select gets 11 options in loop order: 0 to 7, 20, 9 and 21.
               Operator.unaryPreConcat(pc, this.keys[47], "<option value='".concat(Caster.toString(pc.us().get(this.keys[50]))).concat("'").concat(Caster.toString(pc.us().get(this.keys[49]))).concat(">").concat(Caster.toString(pc.get(pc.us().getCollection(this.keys[9]), KeyImpl.init(Caster.toString(pc.us().get(this.keys[50])))))).concat("</option>"));
               pc.write("\r\n\t\t");
               // index is advanced as a local copy and then written back to i. The while test
               // reads the local copy, so changing i inside the body would not change the number
               // of passes.
               indexRef.set(index += step);
            }
         }

         pc.write("\r\n\r\n");
         pc.outputStart();

         try {
            // The form posts back to this page with the same id in the action URL, so after a save
            // detail mode runs again for the same ship.
            pc.write("\r\n<form action=i.cfm?");
            pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
            pc.write("f=admin_ship_detail&id=");
            pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
            pc.write(" method=post>\r\n");
            // The cf_nicetable custom tag is run with title="no" as a dynamic attribute, and the
            // table rows written in its body loop form its body. It goes through the same start,
            // after-body and end steps as the queries.
            CFTag tag = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_ship_detail.cfm:274");

            try {
               tag.setAppendix("nicetable");
               tag.hasBody(true);
               tag.setDynamicAttribute(null, KeyConstants._title, "no");
               int startResult = tag.doStartTag();
               if (startResult != Tag.SKIP_BODY) {
                  pc.initBody(tag, startResult);

                  try {
                     do {
                        pc.write("\r\n<tr>\r\n\t<td style=\"width: 20%; text-align: left;\">\r\n\t\t&nbsp;Name&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 40%; padding: 0 0 0.35em 0;\" colspan=\"1\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), KeyConstants._NAME)));
                        pc.write("\" name=\"name\" class=\"pic\" style=\"width: 90%;\">\r\n\t</td>\r\n\t<td style=\"width: 20%; text-align: left;\">\r\n\t\t&nbsp;Paid Ship&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0 0 0.35em 0;\" colspan=\"1\">\r\n\t\t<select name=\"payaccount\" class=\"pic\" style=\"width: 50%;\">\r\n\t\t\t<option value=1 style=\"color: green !important; font-weight: bold !important;\">Yes</option>\r\n\t\t\t<option value=0 ");
                        // The No option is preselected only when get.payaccount is 0. Otherwise no
                        // option has selected, so the browser shows the first one, Yes.
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[12]), 0.0) == 0) {
                           pc.write("selected");
                        }

                        pc.write(" style=\"color: red; font-weight: bold;\">No</option>\r\n\t\t</select>\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\t<td style=\"width: 20%; text-align: left;\">\r\n\t\t&nbsp;Race&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 40%; padding: 0.35em 0;\">\r\n\t\t<select name=race class=pic style=\"width: 90%;\">\r\n\t\t\t");
                        // The stored race is shown first, labelled by evaluating
                        // application.race_<id>. An empty stored race gives an empty option
                        // instead. An empty option follows, then one option for each id in
                        // application.race.
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[4]), "") == 0) {
                           pc.write("\r\n\t\t\t\t<option value=></option>\r\n\t\t\t");
                        } else {
                           pc.write("\r\n\t\t\t\t<option value=\"");
                           pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[4])));
                           pc.write("\">");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.race_".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[4])))})));
                           pc.write("</option>\r\n\t\t\t");
                        }

                        pc.write("\r\n\t\t\t<option value=></option>\r\n\t\t\t");
                        // application.race is split on commas with empty items dropped. Each id is
                        // stored in i, and its label comes from application.race_<id>, so "1,,3"
                        // gives options for 1 and 3.
                        Array raceIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(this.keys[4])), ",");
                        int raceCount = raceIds.size();
                        VariableReference raceRef = VariableInterpreter.getVariableReference(pc, "i");
                        for (int raceIndex = 1; raceIndex <= raceCount; raceIndex++) {
                           raceRef.set(pc, raceIds.getE(raceIndex));
                           pc.write("<option value=\"");
                           pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                           pc.write("\">");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.race_".concat(Caster.toString(pc.us().get(KeyConstants._I)))})));
                           pc.write("</option>");
                        }

                        pc.write("\r\n\t\t</select>\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%; text-align: left;\">\r\n\t\t&nbsp;No Defense\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0 0 0.35em 0;\" colspan=\"1\">\r\n\t\t<select name=\"returnfire\" class=\"pic\" size=\"1\" style=\"width: 50%; overflow: hidden;\">\r\n\t\t\t<option value=\"1\"");
                        // In this select, value 1 is labelled No and 0 is labelled Yes. A stored
                        // value other than 0 or 1 preselects neither option.
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[32]), 1.0) == 0) {
                           pc.write(" selected");
                        }

                        pc.write(" style=\"color: red; font-weight: bold;\">No</option>\r\n\t\t\t<option value=\"0\"");
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[32]), 0.0) == 0) {
                           pc.write(" selected");
                        }

                        pc.write(" style=\"color: green !important; font-weight: bold !important;\">Yes</option>\r\n\t\t</select>\r\n\t\t\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\t<td style=\"width: 20%; text-align: left;\">&nbsp;Class&nbsp;</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<select name=\"class\" class=\"pic\" style=\"width: 90%;\">");
                        pc.write(Caster.toString(pc.us().get(this.keys[47])));
                        pc.write("</select>\r\n\t\t\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%; text-align: left;\">\r\n\t\t&nbsp;No Retal&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0 0 0.35em 0;\" colspan=\"1\">\r\n\t\t<select name=\"longrange\" class=\"pic\" size=\"1\" style=\"width: 50%; overflow: hidden;\">\r\n\t\t\t<option value=\"0\"");
                        // In this select, 0 is No and 1 is Yes, the opposite of the No Defense
                        // select above.
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[35]), 0.0) == 0) {
                           pc.write(" selected");
                        }

                        pc.write(" style=\"color: red !important; font-weight: bold !important;\">No</option>\r\n\t\t\t<option value=\"1\"");
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[35]), 1.0) == 0) {
                           pc.write(" selected");
                        }

                        pc.write(" style=\"color: green !important; font-weight: bold !important;\">Yes</option>\r\n\t\t</select>\r\n\t\t\t\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\t<td style=\"width: 20%; text-align: left;\">&nbsp;Research&nbsp;</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<select name=\"treeid\" class=\"pic\" style=\"width: 90%;\">");
                        pc.write(Caster.toString(pc.us().get(this.keys[48])));
                        pc.write("</select>\r\n\t\t\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%; text-align: left;\">\r\n\t\t&nbsp;Capture&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0 0 0.35em 0;\" colspan=\"1\">\r\n\t\t<input type=\"text\" value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[38])));
                        // orderby has no visible input. The hidden field sends the loaded value
                        // back so that the save writes it unchanged.
                        pc.write("\" name=\"capture\" class=\"pic\" style=\"width: 50%;\">\r\n\t</td>\r\n</tr>\r\n\r\n<tr>\r\n\t<td colspan=\"4\" style=\"padding: 0.3em; text-align: center; color: skyblue; font-weight: bold;\">\r\n\t\t<input type=\"hidden\" name=\"orderby\" value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[45])));
                        pc.write("\">Base Stats\r\n\t</td>\r\n</tr>\r\n\r\n<tr>\r\n\t<td style=\"width: 20%;\">&nbsp;Cost&nbsp;</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=\"text\" value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[13])));
                        pc.write("\" name=\"cost\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%;\">&nbsp;Range&nbsp;</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[27])));
                        pc.write("\" name=\"range\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\t<td style=\"width: 20%;\">&nbsp;Hull&nbsp;</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[23])));
                        pc.write("\" name=\"hull\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%;\">&nbsp;Scanner&nbsp;</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[24])));
                        pc.write("\" name=\"scanner\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\t<td style=\"width: 20%;\">\r\n\t\t&nbsp;Power Rating&nbsp;\r\n\t</td>\r\n\t<td style=\"padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[25])));
                        pc.write("\" name=\"power\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%;\">&nbsp;Upkeep&nbsp;</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[26])));
                        pc.write("\" name=\"upkeep\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n</tr>\r\n\r\n<tr>\r\n\t<td style=\"width: 20%;\">\r\n\t\t&nbsp;Build Rate&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 40%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[28])));
                        pc.write("\" name=\"reqturn\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%;\"></td>\r\n\t<td style=\"width: 40%; padding: 0.35em 0;\"></td>\r\n</tr>\r\n\r\n<tr>\r\n\t<td colspan=\"2\" style=\"padding: 0.3em; text-align: center; color: skyblue; font-weight: bold;\">Weapons</td>\r\n\t<td colspan=\"2\" style=\"padding: 0.3em; text-align: center; color: skyblue; font-weight: bold;\">Shielding</td>\r\n</tr>\r\n\r\n<tr>\r\n\t<td style=\"width: 20%\">\r\n\t\t&nbsp;Energy&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[15])));
                        pc.write("\" name=\"weapon1\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n\t<td style=\"width: 20%;\">\r\n\t\t&nbsp;Energy&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        // Shields are shown through NumberFormat with the "__.__" mask, and the
                        // formatted text is what the next save posts back and compares.
                        pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[19]), "__.__"));
                        pc.write("\" name=\"shield1\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\t<td style=\"width: 20%\">\r\n\t\t&nbsp;Kinetic&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[16])));
                        pc.write("\" name=\"weapon2\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n\t<td style=\"width: 20%;\">\r\n\t\t&nbsp;Kinetic&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[20]), "__.__"));
                        pc.write("\" name=\"shield2\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\r\n\t<td style=\"width: 20%\">\r\n\t\t&nbsp;Missile&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[17])));
                        pc.write("\" name=\"weapon3\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%\">\r\n\t\t&nbsp;Missile&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[21]), "__.__"));
                        pc.write("\" name=\"shield3\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\t<td style=\"width: 20%\">\r\n\t\t&nbsp;Chemical&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[18])));
                        pc.write("\" name=\"weapon4\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%\">\r\n\t\t&nbsp;Chemical&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[22]), "__.__"));
                        // weapon is sent as a hidden field holding weaponsum, with the total shown
                        // as text next to it. The posted weapon value is the total as loaded, not
                        // the sum of the edited weapon inputs.
                        pc.write("\" name=\"shield4\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\t<td style=\"width: 20%\">\r\n\t\t&nbsp;Total&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=\"hidden\" value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[51])));
                        pc.write("\" name=\"weapon\" size=\"10\" class=\"pic\">\r\n\t\t");
                        pc.write(NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[51]), "_,_,_,_,_"));
                        pc.write("\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%;\"></td>\r\n\t<td style=\"width: 40%; padding: 0.35em 0;\"></td>\r\n</tr>\r\n<tr>\r\n\t<td colspan=\"4\" style=\"width: 100%; padding: 0.3em; text-align: center; color: skyblue; font-weight: bold;\">\r\n\t\tMineral Cost\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\t<td style=\"width: 20%;\">\r\n\t\t&nbsp;Terran Metal&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[39])));
                        pc.write("\" name=\"g1\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%;\">\r\n\t\t\t&nbsp;Red Crystal&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[40])));
                        pc.write("\" name=\"g2\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\t<td style=\"width: 20%;\">\r\n\t\t&nbsp;White Crystal&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[41])));
                        pc.write("\" name=\"g3\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n\r\n\t<td style=\"width: 20%;\">\r\n\t\t&nbsp;Rutile&nbsp;\r\n\t</td>\r\n\t<td style=\"width: 30%; padding: 0.35em 0;\">\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[42])));
                        pc.write("\" name=\"g4\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n</tr>\r\n<tr>\r\n\t<td>\r\n\t\t&nbsp;Composite&nbsp;\r\n\t</td>\r\n\t<td>\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[43])));
                        pc.write("\" name=\"g5\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n\r\n\t<td>\r\n\t\t&nbsp;Strafez Organism\r\n\t</td>\r\n\t<td>\r\n\t\t<input type=text value=\"");
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[44])));
                        pc.write("\" name=\"g6\" size=\"10\" class=\"pic\">\r\n\t</td>\r\n</tr>\r\n");
                     } while (tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     tag.doCatch(t);
                  } finally {
                     if (startResult != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     tag.doFinally();
                  }
               }

               // Ends the nicetable custom tag. A SKIP_PAGE result stops the page, just as it does
               // for a query.
               if (tag.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl) pc).reuse(tag);
            }

            // the description that the UC save reads (form.detail)
            if (Operator.compare(pc.sessionScope().get(this.keys[5]), "UC") == 0) {
               // The textarea named detail is the field the UC branch of the save trims, compares
               // and stores.
               pc.write("\r\n<br>&nbsp;Description&nbsp;<br><textarea name=detail cols=50 rows=5 class=pic>");
               pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), KeyConstants._DETAIL)));
               pc.write("</textarea>");
            }
            // The name submitship is what the save branch tests for. The Back button goes to the
            // same list URL as the header links.
            pc.write("\r\n<br>\r\n<input type=submit name=submitship value=\" Save \">&nbsp;<input type=button value=\" Back \" onclick=\"document.location='i.cfm?");
            pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
            pc.write("f=admin_ship_detail");
            if (ParameterExists.call(pc, "url.RACE")) {
               pc.write("&amp;race=");
               pc.write(Caster.toString(pc.urlScope().get(this.keys[4])));
            }

            pc.write("';\"></form><br>\r\n");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n");
         pc.outputStart();

         try {
            pc.write("\r\n");
            // url.id is checked once more before the change-log query, because it is written into
            // that query's text as well.
            if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)), "NO") == 0) {
               pc.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
            }

            pc.write("\r\n");
            pc.outputStart();

            try {
               Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_ship_detail.cfm:539");

               try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(this.keys[8]));
                  query.setName("getlog");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pc.initBody(query, startResult);

                     try {
                        do {
                           // getlog reads up to 100 log rows for this ship, newest id first.
                           pc.write("select datetime, admin, notes from ship_typelog where belongto=");
                           pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                           pc.write(" order by id desc limit 0,100");
                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable t) {
                        query.doCatch(t);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl) pc).reuse(query);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n");
            // The Change Log heading and table frame are written only when getlog has rows. The
            // inner recordcount check repeats that test before the loop.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._GETLOG)), 0.0) > 0) {
               pc.write("\r\n<br><br><b>Change Log</b>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back width=350><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
               lucee.runtime.type.Query logQuery = pc.getQuery("getlog");
               int logPid = pc.getId();
               int logPreviousRow = logQuery.getCurrentrow(logPid);
               if (logQuery.getRecordcount() > 0) {
                  NumberIterator logRows = NumberIterator.load(1, logQuery.getRecordcount());
                  pc.us().addQuery(logQuery);
                  int logRow = 0;

                  try {
                     while (logRows.isValid(logRow + 1) && logQuery.go(logRows.current(), logPid)) {
                        logRow = logRows.current();
                        pc.write("\r\n");
                        // rc goes up once per printed row. The row ids follow the literal n_20, so
                        // they run n_201, n_202 and so on, and the same id is passed to NLcso and
                        // NLcso2 on mouse over and mouse out.
                        pc.us().set(this.keys[6], Operator.plusRef(pc.us().get(this.keys[6]), ConstantsDouble._1));
                        pc.write("\r\n<tr class=table_row1 valign=top id=\"n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[6])));
                        pc.write("\" onmouseover=\"NLcso('n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[6])));
                        pc.write("');\" onmouseout=\"NLcso2('n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[6])));
                        pc.write("');\"><td class=smallfont nowrap>&nbsp;");
                        pc.write(Caster.toString(pc.us().get(this.keys[52])));
                        pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
                        // datetime is split into a date line (yyyy-mm-dd) and a grey 12-hour time
                        // line with AM/PM (hh:mm tt). notes is printed as stored, so the <br> and
                        // <u> markup from templog renders.
                        pc.write(DateFormat.call(pc, pc.us().get(this.keys[53]), "yyyy-mm-dd"));
                        pc.write("&nbsp;<br><font color=gray>&nbsp;");
                        pc.write(TimeFormat.call(pc, pc.us().get(this.keys[53]), "hh:mm tt"));
                        pc.write("&nbsp;</td><td class=smallfont nowrap width=99%>");
                        pc.write(Caster.toString(pc.us().get(this.keys[54])));
                        pc.write("</td></tr>\r\n");
                     }
                  } finally {
                     logQuery.go(logPreviousRow, logPid);
                     pc.us().removeQuery();
                     NumberIterator.release(logRows);
                  }
               }

               pc.write("\r\n</table></td></tr></table>\r\n");
            }

            pc.write("\r\n");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n");
      } else {
         pc.write("\r\n\t\t");
         // cfparam url.race with default "0"
         Object raceParam = VariableInterpreter.getVariableEL(pc, "url.race", NullSupportHelper.NULL(pc));
         boolean defaultUsed = false;
         // NULL(pc) is the engine's marker for an undefined value. Only then is the default "0"
         // used and defaultUsed set, and subparam receives the value together with that flag.
         if (NullSupportHelper.NULL(pc) == raceParam) {
            raceParam = "0";
            defaultUsed = true;
         }

         ((PageContextImpl) pc).subparam("any", "url.race", raceParam, Double.NaN, Double.NaN, null, -1, defaultUsed);
         pc.write("\r\n\t");
         pc.outputStart();

         try {
            Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_ship_detail.cfm:553");

            try {
               query.hasBody(true);
               query.setDatasource(pc.us().get(this.keys[8]));
               // getrace holds every race's id and name for the link bar.
               query.setName("getrace");
               int startResult = query.doStartTag();
               if (startResult != Tag.SKIP_BODY) {
                  pc.initBody(query, startResult);

                  try {
                     do {
                        pc.write("\r\n\t\tselect id, name from race\r\n\t");
                     } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     query.doCatch(t);
                  } finally {
                     if (startResult != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     query.doFinally();
                  }
               }

               if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl) pc).reuse(query);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\t\t");
         pc.outputStart();

         try {
            // Neutral is a link only when url.race differs from 0. When it is already the chosen
            // race, only the text and a closing </a> are written.
            if (Operator.compare(pc.urlScope().get(this.keys[4]), 0.0) != 0) {
               pc.write("<a href=\"i.cfm?");
               pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
               pc.write("f=admin_ship_detail&race=0\">");
            }

            pc.write("Neutral</a> ");
            lucee.runtime.type.Query races = pc.getQuery("getrace");
            int pid = pc.getId();
            int previousRow = races.getCurrentrow(pid);
            if (races.getRecordcount() > 0) {
               NumberIterator rows = NumberIterator.load(1, races.getRecordcount());
               pc.us().addQuery(races);
               int row = 0;

               try {
                  while (rows.isValid(row + 1) && races.go(rows.current(), pid)) {
                     row = rows.current();
                     pc.write("|\r\n\t\t");
                     // Each race is preceded by | and is a link unless it is the current url.race.
                     // This comparison happens before the numeric check below, so a non-numeric
                     // url.race matches no race.
                     if (Operator.compare(pc.urlScope().get(this.keys[4]), pc.us().get(KeyConstants._ID)) != 0) {
                        pc.write("<a href=\"i.cfm?");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
                        pc.write("f=admin_ship_detail&race=");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write("\">");
                     }

                     pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                     pc.write("</a>\r\n\t\t");
                  }
               } finally {
                  races.go(previousRow, pid);
                  pc.us().removeQuery();
                  NumberIterator.release(rows);
               }
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\t");
         // A non-numeric url.race is set to 0 only here, after the link bar has been drawn, so the
         // listing that follows shows race 0.
         if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[4])), "NO") == 0) {
            pc.urlScope().set(this.keys[4], ConstantsDouble._0);
         }

         pc.write("\r\n\t");
         pc.outputStart();

         try {
            Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_ship_detail.cfm:560");

            try {
               query.hasBody(true);
               query.setDatasource(pc.us().get(this.keys[8]));
               query.setName("get");
               int startResult = query.doStartTag();
               if (startResult != Tag.SKIP_BODY) {
                  pc.initBody(query, startResult);

                  try {
                     do {
                        // Ships of the chosen race, ordered by class number. Race 0 lists the
                        // ships whose stored race is 0.
                        pc.write("\r\n\t\tselect * from ship_type where race=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[4])));
                        pc.write(" order by class\r\n\t");
                     } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     query.doCatch(t);
                  } finally {
                     if (startResult != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     query.doFinally();
                  }
               }

               if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl) pc).reuse(query);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n");
         pc.outputStart();

         try {
            // The header columns appear in the same order as the cells written for each row below.
            // The two rowspan=99 cells are blank spacers between column groups.
            pc.write("\r\n<br>\r\n\t\t<img src=i/w/sp_.gif height=5><br>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back width=980><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr align=center class=table_row0>\r\n<td class=smallfont>&nbsp;Name&nbsp;</td><td class=smallfont>&nbsp;Class&nbsp;</td><td class=smallfont>&nbsp;Type&nbsp;</td><td class=smallfont>&nbsp;Weapon&nbsp;</td><td class=smallfont>&nbsp;Energy<br>(weapon)&nbsp;</td><td class=smallfont>&nbsp;Kinetic<br>(weapon)&nbsp;</td><td class=smallfont>&nbsp;Missile<br>(weapon)&nbsp;</td><td class=smallfont>&nbsp;Chemical<br>(weapon)&nbsp;</td><td class=smallfont>&nbsp;Hull&nbsp;</td><td class=smallfont>&nbsp;Fire<br>(range)&nbsp;</td><td class=smallfont>&nbsp;E.Shield*&nbsp;</td><td class=smallfont>&nbsp;A.Shield*&nbsp;</td><td class=smallfont>&nbsp;Ecm*<br>(shield)&nbsp;</td><td class=smallfont>&nbsp;Ionized*<br>(shield)&nbsp;</td><td class=smallfont>&nbsp;Power<br>Per Ship&nbsp;</td><td class=smallfont>&nbsp;Scanner<br>(Rating)&nbsp;</td><td class=smallfont>Cost");
            pc.write("<br>Per Ship&nbsp;</td><td class=smallfont>&nbsp;Upkeep<br>Per Ship&nbsp;</td><td class=smallfont>&nbsp;Produces&nbsp;</td><td class=smallfont>Long<br>Range&nbsp;</td>\r\n<td class=smallfont>&nbsp;Return&nbsp;<br>&nbsp;Fire&nbsp;</td><td rowspan=99>&nbsp;&nbsp;</td><td class=smallfont>&nbsp;Terran<br>Metal&nbsp;</td><td class=smallfont>&nbsp;Red<br>Crystal&nbsp;</td><td class=smallfont>White<br>Crystal&nbsp;</td><td class=smallfont>&nbsp;Rutile&nbsp;</td><td class=smallfont>&nbsp;Composite&nbsp;</td><td class=smallfont>&nbsp;Strafez<br>Organism&nbsp;</td><td rowspan=99>&nbsp;&nbsp;</td><td class=smallfont>&nbsp;Race&nbsp;</td><td rowspan=99>&nbsp;&nbsp;</td><td class=smallfont>&nbsp;Name&nbsp;</td><td class=smallfont>Att<br>Fire&nbsp;</td><td class=smallfont>Def<br>Fire&nbsp;</td><td class=smallfont>&nbsp;Capture&nbsp;</td><td class=smallfont>&nbsp;Res<br>Tree&nbsp;</td>");
            // The Description column exists only for the UC game, which matches the extra cell
            // added to each row.
            if (Operator.compare(pc.sessionScope().get(this.keys[5]), "UC") == 0) {
               pc.write("<td class=smallfont>&nbsp;Description&nbsp;</td>");
            }

            pc.write("</tr>\r\n\r\n");
            // Loops over get with the same save-and-restore steps, so an unscoped id, name or
            // column name reads the current ship.
            lucee.runtime.type.Query ships = pc.getQuery("get");
            int pid = pc.getId();
            int previousRow = ships.getCurrentrow(pid);
            if (ships.getRecordcount() > 0) {
               NumberIterator rows = NumberIterator.load(1, ships.getRecordcount());
               pc.us().addQuery(ships);
               int row = 0;

               try {
                  while (rows.isValid(row + 1) && ships.go(rows.current(), pid)) {
                     row = rows.current();
                     pc.write("\r\n");
                     // rc continues from its start value of 0, so the first ship row gets the id
                     // n_201.
                     pc.us().set(this.keys[6], Operator.plusRef(pc.us().get(this.keys[6]), ConstantsDouble._1));
                     pc.write("\r\n<tr align=center class=table_row1 id=\"n_20");
                     pc.write(Caster.toString(pc.us().get(this.keys[6])));
                     pc.write("\" onmouseover=\"NLcso('n_20");
                     pc.write(Caster.toString(pc.us().get(this.keys[6])));
                     pc.write("');\" onmouseout=\"NLcso2('n_20");
                     pc.write(Caster.toString(pc.us().get(this.keys[6])));
                     pc.write("');\"><td nowrap align=left>&nbsp;<a href=i.cfm?");
                     // The name link opens detail mode for the row's id. The same link appears
                     // again in the second Name column further right.
                     pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
                     pc.write("f=admin_ship_detail&id=");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                     pc.write(">");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                     pc.write("</a>&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._CLASS)));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     // The Type column shows payaccount. Long Range and Return Fire show the raw
                     // stored values.
                     pc.write(Caster.toString(pc.us().get(this.keys[12])));
                     pc.write("&nbsp;</td>\r\n<td>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[14])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[15])));
                     pc.write("&nbsp;</td><td>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[16])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[17])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[18])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[23])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[27])));
                     pc.write("&nbsp;</td>\r\n<td nowrap>&nbsp;");
                     pc.write(NumberFormat.call(pc, pc.us().get(this.keys[19]), "__.__"));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(NumberFormat.call(pc, pc.us().get(this.keys[20]), "__.__"));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(NumberFormat.call(pc, pc.us().get(this.keys[21]), "__.__"));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(NumberFormat.call(pc, pc.us().get(this.keys[22]), "__.__"));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[25])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[24])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[13])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[26])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[28])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[35])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[32])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[39])));
                     pc.write("&nbsp;</td><td>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[40])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[41])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[42])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[43])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[44])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[4])));
                     pc.write("&nbsp;</td><td nowrap align=left><a href=i.cfm?");
                     pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
                     pc.write("f=admin_ship_detail&id=");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                     pc.write(">&nbsp;");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                     pc.write("&nbsp;</a></td><td nowrap>&nbsp;");
                     // afire and dfire are shown here only; the edit form has no inputs for them.
                     pc.write(Caster.toString(pc.us().get(this.keys[55])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[56])));
                     pc.write("&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[38])));
                     // Capture is followed by a % sign.
                     pc.write("%&nbsp;</td><td nowrap>&nbsp;");
                     pc.write(Caster.toString(pc.us().get(this.keys[29])));
                     pc.write("&nbsp;</td>");
                     if (Operator.compare(pc.sessionScope().get(this.keys[5]), "UC") == 0) {
                        pc.write("<td align=left nowrap class=smallfont>&nbsp;");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._DETAIL)));
                        pc.write("&nbsp;</td>");
                     }

                     pc.write("</tr>\r\n");
                  }
               } finally {
                  ships.go(previousRow, pid);
                  pc.us().removeQuery();
                  NumberIterator.release(rows);
               }
            }

            // The closing spacer row uses the last rc value without incrementing it, so its id
            // equals the last data row's id. With no rows it is n_200.
            pc.write("\r\n<tr class=table_row1 id=\"n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[6])));
            pc.write("\" onmouseover=\"NLcso('n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[6])));
            pc.write("');\" onmouseout=\"NLcso2('n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[6])));
            pc.write("');\"><td colspan=99 class=table_row0><img src=i/w/sp_.gif height=2></td></tr>\r\n</table></td></tr></table>\r\n");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      }

      pc.write("\r\n\r\n\r\n\r\n");
      return null;
   }

   /**
    * Binds one value into the enclosing cfquery. A pooled cfqueryparam tag receives the value and
    * runs, which adds a parameter to the SQL being built, so this must be called inside a query
    * body. No SQL type is set, so the tag's default type applies, and the finally returns the tag
    * to the pool.
    */
   private void writeParam(PageContext pc, Object value) throws Throwable {
      QueryParam param = (QueryParam) ((PageContextImpl) pc).use("lucee.runtime.tag.QueryParam", "cfqueryparam", 0, "/var/www/html/ucc/prilenex/f_admin_ship_detail.cfm:199");

      try {
         param.setValue(value);
         param.doStartTag();
         if (param.doEndTag() == Tag.SKIP_PAGE) {
            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl) pc).reuse(param);
      }
   }

   /**
    * The page defines no functions or threads, so these hooks return null, do nothing, or return
    * the supplied default.
    */
   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Builds the key table, interning each name once. Each name's position is its index in call():
    * for example, 4 is RACE, 29 is TREEID and 45 is ORDERBY, while 10 and 57 are the numeric keys
    * "21" and "20" used by sclass.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("CHECKNO"), KeyImpl.intern("CHECKCHAR"), KeyImpl.intern("RANURL"), KeyImpl.intern("RACE"), KeyImpl.intern("GAME"), KeyImpl.intern("RC"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("DS"), KeyImpl.intern("SCLASS"), KeyImpl.intern("21"), KeyImpl.intern("TEMPLOG"), KeyImpl.intern("PAYACCOUNT"), KeyImpl.intern("COST"), KeyImpl.intern("WEAPON"), KeyImpl.intern("WEAPON1"), KeyImpl.intern("WEAPON2"), KeyImpl.intern("WEAPON3"), KeyImpl.intern("WEAPON4"), KeyImpl.intern("SHIELD1"), KeyImpl.intern("SHIELD2"), KeyImpl.intern("SHIELD3"), KeyImpl.intern("SHIELD4"), KeyImpl.intern("HULL"), KeyImpl.intern("SCANNER"), KeyImpl.intern("POWER"), KeyImpl.intern("UPKEEP"), KeyImpl.intern("RANGE"), KeyImpl.intern("REQTURN"), KeyImpl.intern("TREEID"), KeyImpl.intern("RAFTER"), KeyImpl.intern("RBEFORE"), KeyImpl.intern("RETURNFIRE"), KeyImpl.intern("NODEFENSENEW"), KeyImpl.intern("NODEFENSENEW2"), KeyImpl.intern("LONGRANGE"), KeyImpl.intern("LONGRANGENEW2"), KeyImpl.intern("LONGRANGENEW"), KeyImpl.intern("CAPTURE"), KeyImpl.intern("G1"), KeyImpl.intern("G2"), KeyImpl.intern("G3"), KeyImpl.intern("G4"), KeyImpl.intern("G5"), KeyImpl.intern("G6"), KeyImpl.intern("ORDERBY"), KeyImpl.intern("USERNAME"), KeyImpl.intern("CLASSOPTION"), KeyImpl.intern("RESEARCHOPTION"), KeyImpl.intern("SELECTED"), KeyImpl.intern("ICLASS"), KeyImpl.intern("WEAPONSUM"), KeyImpl.intern("ADMIN"), KeyImpl.intern("DATETIME"), KeyImpl.intern("NOTES"), KeyImpl.intern("AFIRE"), KeyImpl.intern("DFIRE"), KeyImpl.intern("20")};
   }
}
