/*
 * Acts as the entry page of an admin area, branching on application, session and URL state. It
 * first copies three datasource names from application scope into page variables. Under a
 * read-only named lock it checks whether the application settings exist. When they are missing, or
 * url.KILLCONTENT is given, it rebuilds the settings under an exclusive lock with the same name,
 * from constants and four queries, and shows a refresh notice. Otherwise it settles the current
 * game and datasource, renders the header and the game-switch bar, and includes a login, p_, if_,
 * fp_ or f_ template chosen by URL parameters. Before those includes it screens the query string
 * and mails a report on a match.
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
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Mail;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class whose call method renders one request. Every scope name it reads or writes comes from
 * the keys array, by position.
 */
public final class i_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports = new ImportDefintion[0];
   /**
    * Interned keys built once by initKeys. Code indexes this array by number, e.g. keys[72] is
    * GAME and keys[87] is QUERY_STRING. Inserting or reordering entries in initKeys therefore
    * shifts the meaning of every later this.keys[n] use.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * initKeys runs before anything else because call reads this.keys on every request. The UDF
    * table is left empty and the page source is then bound.
    */
   public i_cfm$cf(PageSource pageSource) {
      this.initKeys();
      // The page declares no functions, so this table is empty. udfCall and udfDefaultValue below
      // are never given a real function to run.
      this.udfs = new UDFProperties[0];
      this.setPageSource(pageSource);
   }

   /**
    * Each of these getters returns a fixed constant describing the page and its source. None of
    * them reads or changes instance state.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1586407130421L;
   }

   public final long getSourceLength() {
      return 10856L;
   }

   public final long getCompileTime() {
      return 1586426608966L;
   }

   public final int getHash() {
      return -1263861980;
   }

   /**
    * Writes all output through pc.write and always returns null. The body is one large branch: a
    * rebuild path when a refresh is needed or requested, else the normal page. Both paths first
    * pass through the read-lock check below.
    */
   public final Object call(PageContext pc) throws Throwable {
      pc.write("\r\n");

      // keys 0 to 2 are DS_GC, DS_DO and DS_UC. Copying them into the unscoped variables lets
      // later cfquery datasources and the ds_<game> lookup read them without the application
      // prefix.
      pc.us().set(this.keys[0], pc.applicationScope().get(this.keys[0]));
      pc.write("\r\n");

      pc.us().set(this.keys[1], pc.applicationScope().get(this.keys[1]));
      pc.write("\r\n");

      pc.us().set(this.keys[2], pc.applicationScope().get(this.keys[2]));
      pc.write("\r\n\r\n");

      // IHASRUNFLAG is set to 1 in the page variables before any locking happens.
      pc.us().set(this.keys[3], ConstantsDouble._1);
      pc.write("\r\n\r\n");

      // Lock tags are borrowed from the page context with use and handed back with reuse in the
      // finally. An exception during setup or body still returns the tag.
      Lock cflock_0 = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/prilenex/i.cfm:8");

      try {
         // The lock name is the application name plus "_all": an application named abc locks
         // "abc_all". The exclusive rebuild lock uses the same name, so readers here wait while a
         // rebuild runs and the reverse. A 5 second timeout bounds the wait.
         cflock_0.setName(Caster.toString(pc.applicationScope().get(this.keys[4])).concat("_all"));
         cflock_0.setType("ReadOnly");
         cflock_0.setTimeout("5");
         cflock_0.setId("36366");
         // doStartTag returns SKIP_BODY, EVAL_BODY_INCLUDE or a buffered mode. Only the non-skip
         // cases enter the body loop.
         int status_cflock_0 = cflock_0.doStartTag();
         if (status_cflock_0 != Tag.SKIP_BODY) {
            // initBody pushes an output buffer only for buffered status. That is why the finally
            // pops only when the status is not EVAL_BODY_INCLUDE, keeping the body stack balanced.
            pc.initBody(cflock_0, status_cflock_0);

            try {
               // The body repeats only while doAfterBody asks for EVAL_BODY_AGAIN. For this tag it
               // normally runs once.
               do {
                  pc.write("\r\n\t");

                  // ParameterExists returns a boolean, and comparing it with "NO" is true exactly
                  // when the parameter is absent. So a missing application.GC_SERVER_0 sets
                  // REFRESHFLAG in the page variables, and that forces the rebuild branch below.
                  if ((Operator.compare(ParameterExists.call(pc, "application.GC_SERVER_0"), "NO") == 0)) {
                     pc.write("\r\n\t\t");

                     pc.us().set(this.keys[5], ConstantsDouble._1);
                     pc.write("\r\n\t");
                  }

                  pc.write("\r\n");
               } while (cflock_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            } catch (Throwable t) {
               // A throwable from the body is handed to the tag's doCatch. doFinally runs after
               // the body buffer is popped, whether or not an error occurred.
               cflock_0.doCatch(t);
            } finally {
               if (status_cflock_0 != Tag.EVAL_BODY_INCLUDE) {
                  pc.popBody();
               }
               cflock_0.doFinally();
            }
         }

         // An end tag that asks to skip the rest of the page ends the request here by throwing a
         // page-scope Abort.
         if (cflock_0.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pc).reuse(cflock_0);
      }

      pc.write("\r\n\r\n");

      // Takes the rebuild path when REFRESHFLAG was set by the read-lock check or url.KILLCONTENT
      // is present. A request carrying killcontent=1 rebuilds even when every setting already
      // exists.
      if ((!ParameterExists.call(pc, "REFRESHFLAG") && !ParameterExists.call(pc, "url.KILLCONTENT") ? 0 : 1) != 0) {
         pc.write("\r\n\t");

         // Exclusive lock on the same "<applicationname>_all" name as the read lock. All
         // application writes in this branch happen while no reader holds it.
         Lock cflock_1 = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/prilenex/i.cfm:15");

         try {
            // The name is recomputed from application.APPLICATIONNAME here, not reused from the
            // read lock. Both locks match only while that value is unchanged between the two
            // reads.
            cflock_1.setName(Caster.toString(pc.applicationScope().get(this.keys[4])).concat("_all"));
            cflock_1.setType("Exclusive");
            cflock_1.setTimeout("5");
            cflock_1.setId("84696");
            int status_cflock_1 = cflock_1.doStartTag();
            if (status_cflock_1 != Tag.SKIP_BODY) {
               pc.initBody(cflock_1, status_cflock_1);

               try {
                  do {
                     pc.write("\r\n\r\n\t\t");
                     // Rebuild the application-wide server and lookup values
                     if (1 != 0) {
                        // Hard-coded application settings. Two server base addresses come first.
                        // Then, for each game prefix, a ...SERVERMAX number is followed by
                        // ..._SERVER_n label strings. GC_SERVER_0 is among them, so after this
                        // block the read-lock check stops setting REFRESHFLAG.
                        pc.applicationScope().set(this.keys[6], "https://gcc.game.example");

                        pc.applicationScope().set(this.keys[7], "https://ucc.game.example");

                        pc.applicationScope().set(this.keys[8], ConstantsDouble._5);

                        pc.applicationScope().set(this.keys[9], "Normal");

                        pc.applicationScope().set(this.keys[10], "Fast");

                        pc.applicationScope().set(this.keys[11], "Slow");

                        pc.applicationScope().set(this.keys[12], "Ultra");

                        pc.applicationScope().set(this.keys[13], "RT");

                        pc.applicationScope().set(this.keys[14], "DM");

                        pc.applicationScope().set(this.keys[15], ConstantsDouble._5);

                        pc.applicationScope().set(this.keys[16], "Normal");

                        pc.applicationScope().set(this.keys[17], "Fast");

                        pc.applicationScope().set(this.keys[18], "Slow");

                        pc.applicationScope().set(this.keys[19], "Ultra");

                        pc.applicationScope().set(this.keys[20], "RT");

                        pc.applicationScope().set(this.keys[21], "DM");

                        // UCC entries: a max of 3, then four labels at slots 0 to 3.
                        pc.applicationScope().set(this.keys[22], ConstantsDouble._3);

                        pc.applicationScope().set(this.keys[23], "Daily");

                        pc.applicationScope().set(this.keys[24], "Hourly");

                        pc.applicationScope().set(this.keys[25], "RT");

                        pc.applicationScope().set(this.keys[26], "DM");

                        pc.applicationScope().set(this.keys[27], ConstantsDouble._3);

                        pc.applicationScope().set(this.keys[28], "Daily");

                        pc.applicationScope().set(this.keys[29], "Hourly");

                        pc.applicationScope().set(this.keys[30], "RT");

                        pc.applicationScope().set(this.keys[31], "DM");

                        // UC2 has a max of 1 and a single slot 0.
                        pc.applicationScope().set(this.keys[32], ConstantsDouble._1);

                        pc.applicationScope().set(this.keys[33], "RT");

                        pc.applicationScope().set(this.keys[34], ConstantsDouble._3);

                        pc.applicationScope().set(this.keys[35], "Daily");

                        pc.applicationScope().set(this.keys[36], "Hourly");

                        pc.applicationScope().set(this.keys[37], "RT");

                        pc.applicationScope().set(this.keys[38], "DM");

                        // The two EA keys both receive "N/A". The second key name ends with an
                        // underscore and has no number.
                        pc.applicationScope().set(this.keys[39], "N/A");

                        pc.applicationScope().set(this.keys[40], "N/A");

                        pc.applicationScope().set(this.keys[16], "Normal");

                        pc.applicationScope().set(this.keys[17], "Fast");

                        pc.applicationScope().set(this.keys[18], "Slow");

                        pc.applicationScope().set(this.keys[19], "Ultra");

                        pc.applicationScope().set(this.keys[20], "RT");

                        pc.applicationScope().set(this.keys[21], "DM");

                        // DO settings: a max of 1 and slot 0 set to "Normal".
                        pc.applicationScope().set(this.keys[41], ConstantsDouble._1);

                        pc.applicationScope().set(this.keys[42], "Normal");

                        // Display names stored under S_GETVALUE_RACE_n_NAME, for an empty n and
                        // for n from 0 to 10. These are fixed strings, separate from the race_<id>
                        // entries the race query writes below.
                        pc.applicationScope().set(this.keys[43], "Neutral");

                        pc.applicationScope().set(this.keys[44], "Neutral");

                        pc.applicationScope().set(this.keys[45], "Terran");

                        pc.applicationScope().set(this.keys[46], "Marauder");

                        pc.applicationScope().set(this.keys[47], "Guardian");

                        pc.applicationScope().set(this.keys[48], "Collective");

                        pc.applicationScope().set(this.keys[49], "Viral 106");

                        pc.applicationScope().set(this.keys[50], "Aspha Miners");

                        pc.applicationScope().set(this.keys[51], "Kal-Zul");

                        pc.applicationScope().set(this.keys[52], "Dark Marauder");

                        pc.applicationScope().set(this.keys[53], "Unknown");

                        pc.applicationScope().set(this.keys[54], "Metos");
                     }

                     pc.write("\r\n\r\n\t\t");

                     // outputStart and outputEnd bracket an output section. outputEnd sits in a
                     // finally so the pair stays matched if the query throws.
                     pc.outputStart();

                     try {
                        // All four queries in this branch store their result under the same name
                        // "getstuff". Each result must be read by the loop that directly follows
                        // its query, before the next query replaces it.
                        Query cfquery_0 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/i.cfm:86");

                        try {
                           cfquery_0.hasBody(true);
                           // The datasource is the DS_UC value copied into the page variables at
                           // the start of call.
                           cfquery_0.setDatasource(pc.us().get(this.keys[2]));
                           cfquery_0.setName("getstuff");
                           int status_cfquery_0 = cfquery_0.doStartTag();
                           if (status_cfquery_0 != Tag.SKIP_BODY) {
                              pc.initBody(cfquery_0, status_cfquery_0);

                              try {
                                 do {
                                    // The written body text becomes the SQL of the query. Rows
                                    // come back ordered by id, so the id list built below is
                                    // ascending.
                                    pc.write("\r\n\t\t\tSELECT id,name\r\n\t\t\tFROM ship_class\r\n\t\t\tORDER BY id ASC\r\n\t\t");
                                 } while (cfquery_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 cfquery_0.doCatch(t);
                              } finally {
                                 if (status_cfquery_0 != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }
                                 cfquery_0.doFinally();
                              }
                           }

                           if (cfquery_0.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cfquery_0);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\r\n\t\t");

                     // The ship class id list is seeded with "0" before the loop. Each row then
                     // appends ",<id>", so ids 1, 2 and 3 give "0,1,2,3".
                     pc.applicationScope().set(this.keys[55], "0");
                     pc.write("\r\n\r\n\t\t");

                     // The current row for this page id is saved so the finally can move the query
                     // cursor back to it after iterating.
                     lucee.runtime.type.Query shipClassQuery = pc.getQuery("getstuff");
                     int shipClassPid = pc.getId();
                     int shipClassCurrentrow = shipClassQuery.getCurrentrow(shipClassPid);
                     // A zero-row result skips the loop, its iterator and the scope push entirely.
                     // The list then stays "0" and only shipclass_0 is set below.
                     if ((shipClassQuery.getRecordcount() <= 0 ? 0 : 1) != 0) {
                        int shipClassStart = 1;
                        // The iterator covers rows 1 through the record count and is released in
                        // the finally. A loop that ends early through an exception still returns
                        // it.
                        NumberIterator shipClassIt = NumberIterator.load(shipClassStart, shipClassQuery.getRecordcount());

                        // Pushing the query makes the unscoped ID and NAME reads inside the loop
                        // resolve to columns of the current row. removeQuery in the finally pops
                        // it again.
                        pc.us().addQuery(shipClassQuery);

                        int shipClassRow = shipClassStart - 1;
                        try {
                           // Each pass checks that the next row number is in range and moves the
                           // cursor there. The loop ends once the row after the last has been
                           // tried.
                           while (shipClassIt.isValid(shipClassRow + 1) && shipClassQuery.go(shipClassIt.current(), shipClassPid)) {
                              shipClassRow = shipClassIt.current();

                              pc.write("\r\n\t\t\t");

                              // The append reads the application value back each time, so it
                              // depends on the "0" seed being in place first.
                              pc.applicationScope().set(this.keys[55], Caster.toString(pc.applicationScope().get(this.keys[55])).concat(",").concat(Caster.toString(pc.us().get(KeyConstants._ID))));
                              pc.write("\r\n\t\t\t");

                              // The variable name is built from the row id: a row with id 4 and
                              // name Scout sets APPLICATION.shipclass_4 to "Scout".
                              pc.setVariable("APPLICATION.shipclass_".concat(Caster.toString(pc.us().get(KeyConstants._ID))), pc.us().get(KeyConstants._NAME));
                              pc.write("\r\n\t\t");
                           }
                        } finally {
                           shipClassQuery.go(shipClassCurrentrow, shipClassPid);
                           pc.us().removeQuery();
                           NumberIterator.release(shipClassIt);
                        }
                     }

                     pc.write("\r\n\r\n\t\t");

                     // Slot 0 gets a fixed name, matching the "0" that leads the id list.
                     pc.setVariable("APPLICATION.shipclass_0", "Special");
                     pc.write("\r\n\r\n\t\t");

                     pc.outputStart();

                     try {
                        Query cfquery_1 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/i.cfm:101");

                        try {
                           cfquery_1.hasBody(true);
                           // Unlike the ship class query, this one runs against the DS_GC
                           // datasource value.
                           cfquery_1.setDatasource(pc.us().get(this.keys[0]));
                           cfquery_1.setName("getstuff");
                           int status_cfquery_1 = cfquery_1.doStartTag();
                           if (status_cfquery_1 != Tag.SKIP_BODY) {
                              pc.initBody(cfquery_1, status_cfquery_1);

                              try {
                                 do {
                                    // The query selects every column. The loop below needs
                                    // selectflag, difficulty, reqpaid, reqact and reqmission
                                    // besides id and name.
                                    pc.write("\r\n\t\t \tSELECT *\r\n\t\t\tFROM race\r\n\t\t\tORDER BY id ASC\r\n\t\t");
                                 } while (cfquery_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 cfquery_1.doCatch(t);
                              } finally {
                                 if (status_cfquery_1 != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }
                                 cfquery_1.doFinally();
                              }
                           }

                           if (cfquery_1.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cfquery_1);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\r\n\t\t");

                     // The race id list starts at "0" and grows the same way as the ship class
                     // list.
                     pc.applicationScope().set(this.keys[56], "0");
                     pc.write("\r\n\r\n\t\t");

                     lucee.runtime.type.Query raceQuery = pc.getQuery("getstuff");
                     int racePid = pc.getId();
                     int raceCurrentrow = raceQuery.getCurrentrow(racePid);
                     if ((raceQuery.getRecordcount() <= 0 ? 0 : 1) != 0) {
                        int raceStart = 1;
                        NumberIterator raceIt = NumberIterator.load(raceStart, raceQuery.getRecordcount());

                        pc.us().addQuery(raceQuery);

                        int raceRow = raceStart - 1;
                        try {
                           while (raceIt.isValid(raceRow + 1) && raceQuery.go(raceIt.current(), racePid)) {
                              raceRow = raceIt.current();

                              pc.write("\r\n\t\t\t");
                              if (1 != 0) {
                                 // Appends ",<id>" to the race list. Three rows with ids 1 to 3
                                 // end as "0,1,2,3".
                                 pc.applicationScope().set(this.keys[56], Caster.toString(pc.applicationScope().get(this.keys[56])).concat(",").concat(Caster.toString(pc.us().get(KeyConstants._ID))));

                                 // Each race row produces six application values named from its
                                 // id. For id 2 they are race_2, then race_2_selectflag,
                                 // race_2_difficulty, race_2_reqpaid, race_2_reqact and
                                 // race_2_reqmission, taken from columns keys 57 to 61.
                                 pc.setVariable("APPLICATION.race_".concat(Caster.toString(pc.us().get(KeyConstants._ID))), pc.us().get(KeyConstants._NAME));

                                 pc.setVariable("APPLICATION.race_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_selectflag"), pc.us().get(this.keys[57]));

                                 pc.setVariable("APPLICATION.race_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_difficulty"), pc.us().get(this.keys[58]));

                                 pc.setVariable("APPLICATION.race_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_reqpaid"), pc.us().get(this.keys[59]));

                                 pc.setVariable("APPLICATION.race_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_reqact"), pc.us().get(this.keys[60]));

                                 pc.setVariable("APPLICATION.race_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_reqmission"), pc.us().get(this.keys[61]));
                              }

                              pc.write("\r\n\t\t");
                           }
                        } finally {
                           raceQuery.go(raceCurrentrow, racePid);
                           pc.us().removeQuery();
                           NumberIterator.release(raceIt);
                        }
                     }

                     pc.write("\r\n\r\n\t\t");

                     // Race 0 is given a fixed name, matching the "0" that starts the race list.
                     pc.setVariable("APPLICATION.race_0", "Neutral");
                     pc.write("\r\n\r\n\t\t");

                     pc.outputStart();

                     try {
                        Query cfquery_2 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/i.cfm:123");

                        try {
                           cfquery_2.hasBody(true);
                           // Product names are read from the DS_GC datasource. This query has no
                           // ORDER BY, so row order is not fixed.
                           cfquery_2.setDatasource(pc.us().get(this.keys[0]));
                           cfquery_2.setName("getstuff");
                           int status_cfquery_2 = cfquery_2.doStartTag();
                           if (status_cfquery_2 != Tag.SKIP_BODY) {
                              pc.initBody(cfquery_2, status_cfquery_2);

                              try {
                                 do {
                                    pc.write("\r\n\t\t\tSELECT id,name\r\n\t\t\tFROM shop_product\r\n\t\t");
                                 } while (cfquery_2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 cfquery_2.doCatch(t);
                              } finally {
                                 if (status_cfquery_2 != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }
                                 cfquery_2.doFinally();
                              }
                           }

                           if (cfquery_2.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cfquery_2);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\r\n\t\t");

                     lucee.runtime.type.Query productQuery = pc.getQuery("getstuff");
                     int productPid = pc.getId();
                     int productCurrentrow = productQuery.getCurrentrow(productPid);
                     if ((productQuery.getRecordcount() <= 0 ? 0 : 1) != 0) {
                        int productStart = 1;
                        NumberIterator productIt = NumberIterator.load(productStart, productQuery.getRecordcount());

                        pc.us().addQuery(productQuery);

                        int productRow = productStart - 1;
                        try {
                           while (productIt.isValid(productRow + 1) && productQuery.go(productIt.current(), productPid)) {
                              productRow = productIt.current();

                              pc.write("\r\n\t\t\t");

                              // Here no underscore separates prefix and id: product id 12 becomes
                              // APPLICATION.shop12.
                              pc.setVariable("APPLICATION.shop".concat(Caster.toString(pc.us().get(KeyConstants._ID))), pc.us().get(KeyConstants._NAME));
                              pc.write("\r\n\t\t");
                           }
                        } finally {
                           productQuery.go(productCurrentrow, productPid);
                           pc.us().removeQuery();
                           NumberIterator.release(productIt);
                        }
                     }

                     pc.write("\r\n\r\n\t\t");

                     if (1 != 0) {
                        // Fixed display names for goods 1 to 6, stored under
                        // S_GETVALUE_GOOD_n_NAME.
                        pc.applicationScope().set(this.keys[62], "Terran Metal");

                        pc.applicationScope().set(this.keys[63], "Red Crystal");

                        pc.applicationScope().set(this.keys[64], "White Crystal");

                        pc.applicationScope().set(this.keys[65], "Rutile");

                        pc.applicationScope().set(this.keys[66], "Composite");

                        pc.applicationScope().set(this.keys[67], "Strafez Organism");
                     }

                     pc.write("\r\n\r\n\t\t");

                     pc.outputStart();

                     try {
                        Query cfquery_3 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/i.cfm:141");

                        try {
                           cfquery_3.hasBody(true);
                           // Languages come from the DS_UC datasource, like ship classes.
                           cfquery_3.setDatasource(pc.us().get(this.keys[2]));
                           cfquery_3.setName("getstuff");
                           int status_cfquery_3 = cfquery_3.doStartTag();
                           if (status_cfquery_3 != Tag.SKIP_BODY) {
                              pc.initBody(cfquery_3, status_cfquery_3);

                              try {
                                 do {
                                    pc.write("\r\n\t\t\tSELECT *\r\n\t\t\tFROM lang\r\n\t\t");
                                 } while (cfquery_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 cfquery_3.doCatch(t);
                              } finally {
                                 if (status_cfquery_3 != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }
                                 cfquery_3.doFinally();
                              }
                           }

                           if (cfquery_3.doEndTag() == Tag.SKIP_PAGE) {
                              throw Abort.newInstance(Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(cfquery_3);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\r\n\t\t");

                     lucee.runtime.type.Query langQuery = pc.getQuery("getstuff");
                     int langPid = pc.getId();
                     int langCurrentrow = langQuery.getCurrentrow(langPid);
                     if ((langQuery.getRecordcount() <= 0 ? 0 : 1) != 0) {
                        int langStart = 1;
                        NumberIterator langIt = NumberIterator.load(langStart, langQuery.getRecordcount());

                        pc.us().addQuery(langQuery);

                        int langRow = langStart - 1;
                        try {
                           while (langIt.isValid(langRow + 1) && langQuery.go(langIt.current(), langPid)) {
                              langRow = langIt.current();

                              pc.write("\r\n\t\t\t");

                              // Each language row sets three values from its id. For id 2 they are
                              // APPLICATION.lang2 for the name, lang2code from the CODE column and
                              // lang2bcode2 from BCODE2.
                              pc.setVariable("APPLICATION.lang".concat(Caster.toString(pc.us().get(KeyConstants._ID))), pc.us().get(KeyConstants._NAME));
                              pc.write("\r\n\t\t\t");

                              pc.setVariable("APPLICATION.lang".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("code"), pc.us().get(this.keys[68]));
                              pc.write("\r\n\t\t\t");

                              pc.setVariable("APPLICATION.lang".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("bcode2"), pc.us().get(this.keys[69]));
                              pc.write("\r\n\t\t");
                           }
                        } finally {
                           langQuery.go(langCurrentrow, langPid);
                           pc.us().removeQuery();
                           NumberIterator.release(langIt);
                        }
                     }

                     pc.write("\r\n\r\n\t\t");

                     // LANGMAX is the record count of the variable getstuff. At this point that
                     // holds the language result, the last query to use the name, so three
                     // language rows give LANGMAX 3.
                     pc.applicationScope().set(this.keys[70], VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[71])));
                     pc.write("\r\n\t");
                  } while (cflock_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
               } catch (Throwable t) {
                  // Errors inside the exclusive body go to the lock's doCatch, as with the read
                  // lock, before the body buffer is popped.
                  cflock_1.doCatch(t);
               } finally {
                  if (status_cflock_1 != Tag.EVAL_BODY_INCLUDE) {
                     pc.popBody();
                  }
                  cflock_1.doFinally();
               }
            }

            if (cflock_1.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(cflock_1);
         }

         pc.write("\r\n\r\n\t");

         pc.outputStart();

         try {
            // This notice is shown after every rebuild. Its link reloads i.cfm with a random query
            // string, which gives the browser a new address each time.
            pc.write("\r\n\t\t<b>SERVER BEING REFRESHED !</b><br>&nbsp;<br>\r\n\t\tThe server is currently being refreshed. This process usually takes a few seconds. <br>&nbsp;<br>\r\n\t\tAlthough sometimes it may take a few minutes, depending on situation..<br>&nbsp;<br>\r\n\t\tClick on F5 or Ctrl-R to refresh this page or <a href=\"i.cfm?");
            // RandRange picks a whole number from 1 to 100000 and Right keeps at most its last
            // four characters. 52817 yields "2817", and 37 stays "37".
            pc.write(Right.call(pc, Caster.toString(Caster.toRef(RandRange.call(pc, 1.0D, 100000.0D))), 4.0D));

            pc.write("\">click here</a> to continue\r\n\t");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      } else {
         pc.write("\r\n\t");
         // numAdmin is a scratch 0/1 flag. It is recomputed right before each conditional write in
         // the normal branch.
         double numAdmin;
         // A game given in the URL replaces session.game. Without one, the existing session value
         // is kept, or it defaults below.
         if (ParameterExists.call(pc, "url.GAME")) {
            pc.write("\r\n\t\t");

            // session.GAME is set only when url.GAME exists, because the surrounding test requires
            // it.
            pc.sessionScope().set(this.keys[72], pc.urlScope().get(this.keys[72]));
            pc.write("\r\n\r\n\t\t");
            // The session key is built from the game name: game "uc" looks for
            // session.ucadminflag. When found, it is copied into session.ADMINFLAG, which the
            // login check further down requires.
            if (pc.sessionScope().containsKey(KeyImpl.init(Caster.toString(pc.sessionScope().get(this.keys[72])).concat("adminflag")))) {
               pc.write("\r\n\t\t\t");

               pc.sessionScope().set(this.keys[73], pc.sessionScope().get(KeyImpl.init(Caster.toString(pc.sessionScope().get(this.keys[72])).concat("adminflag"))));
               pc.write("\r\n\t\t");
            } else {
               pc.write("\r\n\t\t\t\r\n\t\t");
            }

            pc.write("\r\n\r\n\t\t");
            // MFLAG follows the same "<game>mflag" lookup. For the two beta games without such a
            // key it becomes 0. For any other game without one, the current session.MFLAG is left
            // unchanged.
            if (pc.sessionScope().containsKey(KeyImpl.init(Caster.toString(pc.sessionScope().get(this.keys[72])).concat("mflag")))) {
               pc.write("\r\n\t\t\t");

               pc.sessionScope().set(this.keys[74], pc.sessionScope().get(KeyImpl.init(Caster.toString(pc.sessionScope().get(this.keys[72])).concat("mflag"))));
               pc.write("\r\n\t\t");
            } else if ((Operator.compare(pc.urlScope().get(this.keys[72]), "uc_beta") == 0 ? 1 : 0) != 0) {
               pc.write("\r\n\t\t\t");

               pc.sessionScope().set(this.keys[74], ConstantsDouble._0);
               pc.write("\r\n\t\t");
            } else if ((Operator.compare(pc.urlScope().get(this.keys[72]), "gc_beta") == 0 ? 1 : 0) != 0) {
               pc.write("\r\n\t\t\t");

               pc.sessionScope().set(this.keys[74], ConstantsDouble._0);
               pc.write("\r\n\t\t");
            } else {
               pc.write("\r\n\t\t\t\r\n\t\t");
            }

            pc.write("\r\n\t");
         } else {
            pc.write("\r\n\t\t");

            // Works like a parameter default. If session.game is undefined it is set to "uc". The
            // null check on the default string is part of that pattern and cannot be reached with
            // a literal.
            Object sessionGame = VariableInterpreter.getVariableEL(pc, "session.game", NullSupportHelper.NULL(pc));
            boolean sessionGameIsNew = false;
            if (NullSupportHelper.NULL(pc) == sessionGame) {
               String defaultGame = "uc";
               if (defaultGame == null) {
                  throw new ExpressionException(new StringBuilder("The required parameter [").append("session.game").append("] was not provided.").toString());
               }

               sessionGame = defaultGame;
               sessionGameIsNew = true;
            }

            ((PageContextImpl)pc).subparam("any", "session.game", sessionGame, Double.NaN, Double.NaN, null, -1, sessionGameIsNew);
            pc.write("\r\n\t");
         }

         pc.write("\r\n\r\n\t");
         // Picks the datasource for the current game. Game "gc" finds the page variable ds_gc,
         // copied from DS_GC at the top, and DS takes its value. A game with no ds_<game> variable
         // uses the game name itself as DS.
         if (pc.us().get(KeyImpl.init("ds_".concat(Caster.toString(pc.sessionScope().get(this.keys[72])))), null) != null) {
            pc.write("\r\n\t\t");

            pc.us().set(this.keys[75], pc.us().get(KeyImpl.init("ds_".concat(Caster.toString(pc.sessionScope().get(this.keys[72]))))));
            pc.write("\r\n\t");
         } else {
            pc.write("\r\n\t\t");

            pc.us().set(this.keys[75], pc.sessionScope().get(this.keys[72]));
            pc.write("\r\n\t");
         }

         pc.write("\r\n\r\n\t");

         // RANURL becomes "&nnnn&", using the same random-suffix rule as the refresh link, e.g.
         // "&2817&". Each link below passes it through f_admin_restree_cfm$cf.urlPart before
         // writing it after "i.cfm?".
         pc.urlScope().set(this.keys[76], "&".concat(Right.call(pc, Caster.toString(Caster.toRef(RandRange.call(pc, 1.0D, 100000.0D))), 4.0D)).concat("&"));
         pc.write("\r\n\r\n\t\r\n\r\n\t");

         // SECURITYLOCKFLAG is set to 1 immediately before the test. The session-reset branch
         // therefore runs only if this assignment changes.
         pc.us().set(this.keys[77], ConstantsDouble._1);
         pc.write("\r\n\r\n\t");
         if ((Operator.compare(pc.us().get(this.keys[77]), 0.0D) == 0)) {
            pc.write("\r\n\t\t");

            // This branch empties the whole session and stores the user agent under
            // SECURITYLOCKFLAG. It then writes a page whose onload sends the browser to the login
            // view.
            StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
            pc.write("\r\n\t\t");

            pc.sessionScope().set(this.keys[77], pc.cgiScope().get(this.keys[78]));
            pc.write("\r\n\r\n\t\t");

            pc.outputStart();

            try {
               pc.write("\r\n\t\t\t<body onload=\"document.location='i.cfm?p=login&r");
               pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[76]))));

               pc.write("';\">\r\n\t\t\tEntering secure page. This page will automatically load itself.<Br><Br>\r\n\t\t\tIf it doesn't this means either:<br>\r\n\t\t\t1. Your cookies are not enabled<br>\r\n\t\t\t2. Your browser doesn't support javascript<br>\r\n\t\t\t</body>\r\n\t\t");
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t");
         } else {
            pc.write("\r\n\t\t");

            pc.outputStart();

            try {
               // Opens the HTML document. The closing tags are written at the end of this branch,
               // after whichever template gets included.
               pc.write("\r\n\t\t\t<html>\r\n\t\t\t\t<head>\r\n\t\t\t\t\t<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\">\r\n\r\n\t\t\t\t\t<link rel=\"stylesheet\" href=\"i_style.css\">\r\n\t\t\t\t\t<script src=\"i_js.js\"></script>\r\n\t\t\t\t\t<script src=\"i_jspop.js\"></script>\r\n\t\t\t\t</head>\r\n\r\n\t\t\t\t<body bgcolor=black topmargin=0 leftmargin=0 rightmargin=0 bottommargin=0 \">\r\n\t\t");
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\r\n\t\t");

            // Without url.IF, the page draws its own frame: a centered block with the game bar and
            // an opening table. With url.IF set, none of this is written.
            if ((Operator.compare(ParameterExists.call(pc, "url.IF"), "NO") == 0)) {
               pc.write("\r\n\t\t\t");

               pc.outputStart();

               try {
                  pc.write("\r\n\t\t\t\t<div align=center>\r\n\t\t\t\t\t");

                  // A visitor missing either session.USERID or session.ADMINFLAG is treated as not
                  // logged in. They get only a line break here, and the login template is included
                  // further down.
                  if (((Operator.compare(ParameterExists.call(pc, "session.USERID"), "NO") == 0) || (Operator.compare(ParameterExists.call(pc, "session.ADMINFLAG"), "NO") == 0)
                     ? 1
                     : 0) != 0) {
                     pc.write("\r\n\t\t\t\t\t\t<br>\r\n\t\t\t\t\t");
                  } else {
                     pc.write("\r\n\t\t\t\t\t\t<div align=center>Current Game\r\n\t\t\t\t\t\t\t");
                     // Game "ea" is shown under a fixed label. Any other game code is uppercased
                     // and HTML-escaped, so "gc" shows as "GC".
                     if ((Operator.compare(pc.sessionScope().get(this.keys[72]), "ea") == 0)) {
                        pc.write("3700AD\r\n\t\t\t\t\t\t\t");
                     } else {
                        pc.write(HTMLEditFormat.call(pc, UCase.call(pc, Caster.toString(pc.sessionScope().get(this.keys[72])))));
                     }

                     pc.write(" &nbsp; &nbsp; &nbsp; &nbsp; Change Game : ");
                     // Each game link is shown when that game's session admin flag is zero or more
                     // and hidden when negative. A GCADMINFLAG of -1 hides the GC link; 0 or 1
                     // shows it.
                     if ((Operator.compare(pc.sessionScope().get(this.keys[79]), 0.0D) < 0)) {
                        numAdmin = 0.0D;
                     } else {
                        numAdmin = 1.0D;
                     }

                     if (numAdmin != 0.0D) {
                        pc.write("<a href=i.cfm?");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[76]))));
                        pc.write("game=gc>GC</a>");
                     }

                     pc.write(" ");
                     // Same rule as the link before, this time checking UCADMINFLAG to decide on
                     // the UC link. The following links use UC2, EA, GC_BETA, UC_BETA and DO flags
                     // in turn.
                     if ((Operator.compare(pc.sessionScope().get(this.keys[80]), 0.0D) < 0)) {
                        numAdmin = 0.0D;
                     } else {
                        numAdmin = 1.0D;
                     }

                     if (numAdmin != 0.0D) {
                        pc.write("| <a href=i.cfm?");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[76]))));
                        pc.write("game=uc>UC</a>");
                     }

                     pc.write(" ");
                     if ((Operator.compare(pc.sessionScope().get(this.keys[81]), 0.0D) < 0)) {
                        numAdmin = 0.0D;
                     } else {
                        numAdmin = 1.0D;
                     }

                     if (numAdmin != 0.0D) {
                        pc.write("| <a href=i.cfm?");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[76]))));
                        pc.write("game=uc2>UC2</a>");
                     }

                     pc.write(" ");
                     if ((Operator.compare(pc.sessionScope().get(this.keys[82]), 0.0D) < 0)) {
                        numAdmin = 0.0D;
                     } else {
                        numAdmin = 1.0D;
                     }

                     if (numAdmin != 0.0D) {
                        pc.write("| <a href=i.cfm?");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[76]))));
                        pc.write("game=ea>3700AD</a>");
                     }

                     pc.write(" ");
                     if ((Operator.compare(pc.sessionScope().get(this.keys[83]), 0.0D) < 0)) {
                        numAdmin = 0.0D;
                     } else {
                        numAdmin = 1.0D;
                     }

                     if (numAdmin != 0.0D) {
                        pc.write("| <a href=i.cfm?");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[76]))));
                        pc.write("game=gc_beta>GC Beta</a>");
                     }

                     pc.write(" ");
                     if ((Operator.compare(pc.sessionScope().get(this.keys[84]), 0.0D) < 0)) {
                        numAdmin = 0.0D;
                     } else {
                        numAdmin = 1.0D;
                     }

                     if (numAdmin != 0.0D) {
                        pc.write("| <a href=i.cfm?");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[76]))));
                        pc.write("game=uc_beta>UC Beta</a>");
                     }

                     pc.write(" ");
                     if ((Operator.compare(pc.sessionScope().get(this.keys[85]), 0.0D) < 0)) {
                        numAdmin = 0.0D;
                     } else {
                        numAdmin = 1.0D;
                     }

                     if (numAdmin != 0.0D) {
                        pc.write("| <a href=i.cfm?");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[76]))));
                        pc.write("game=do>DO</a>");
                     }

                     pc.write(" &nbsp; &nbsp; &nbsp; &nbsp; ");
                     // The forum link needs ADMINFLAG strictly above 1. A value of 2 shows it,
                     // while 1 or 0 hides it.
                     if ((Operator.compare(pc.sessionScope().get(this.keys[73]), 1.0D) <= 0)) {
                        numAdmin = 0.0D;
                     } else {
                        numAdmin = 1.0D;
                     }

                     if (numAdmin != 0.0D) {
                        pc.write("<a href=forum/>Admin Discussion</a> &nbsp; &nbsp; &nbsp; &nbsp;");
                     }

                     // Fixed links for the admin main view, the refresher page and logout. Each is
                     // prefixed with the same RANURL fragment.
                     pc.write("\r\n\t\t\t\t\t\t\t<a href=i.cfm?");
                     pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[76]))));

                     pc.write("f=admin>Main</a> &nbsp; &nbsp; &nbsp; &nbsp;\r\n\t\t\t\t\t\t\t<a href=i.cfm?");
                     pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[76]))));

                     pc.write("p=refresher>Refresher</a> &nbsp; &nbsp; &nbsp; &nbsp; <a href=i.cfm?");
                     pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[76]))));

                     pc.write("p=logout>Logout</a></div>");
                  }

                  // The opening table is written only in the framed case. The closing tags after
                  // the includes are written whether or not it was opened.
                  pc.write("<table class=bodybox width=600 height=400><tr valign=top align=center><td><br>\r\n\t\t\t");
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
            }

            pc.write("\r\n\r\n\t\t");
            // The same not-logged-in test as in the bar decides the include. Login comes first,
            // then an explicit url.P page, then the f-based views.
            if (((Operator.compare(ParameterExists.call(pc, "session.USERID"), "NO") == 0) || (Operator.compare(ParameterExists.call(pc, "session.ADMINFLAG"), "NO") == 0)
               ? 1
               : 0) != 0) {
               pc.write("\r\n\t\t\t");

               // The login template is included without caching; the false argument is passed to
               // doInclude here and in every other include.
               pc.doInclude("p_login.cfm", false);
               pc.write("\r\n\t\t");
            } else if (ParameterExists.call(pc, "url.P")) {
               pc.write("\r\n\t\t\t");

               // templateName builds the file from the P value: p=logout includes p_logout.cfm. A
               // value containing a path separator or colon throws instead of including anything.
               pc.doInclude(templateName("p_", pc.urlScope().get(KeyConstants._P)), false);
               pc.write("\r\n\t\t");
            } else {
               pc.write("\r\n\t\t\t\r\n\r\n\t\t\t");

               // Stores the current time in the session under IP_LAST on every logged-in request
               // that has no url.P.
               pc.sessionScope().set(this.keys[86], Now.call(pc));
               pc.write("\r\n\t\t\t");

               // url.f defaults to "admin". The f-based include below therefore always has a name
               // to build from.
               Object urlF = VariableInterpreter.getVariableEL(pc, "url.f", NullSupportHelper.NULL(pc));
               boolean urlFIsNew = false;
               if (NullSupportHelper.NULL(pc) == urlF) {
                  String defaultF = "admin";
                  if (defaultF == null) {
                     throw new ExpressionException(new StringBuilder("The required parameter [").append("url.f").append("] was not provided.").toString());
                  }

                  urlF = defaultF;
                  urlFIsNew = true;
               }

               ((PageContextImpl)pc).subparam("any", "url.f", urlF, Double.NaN, Double.NaN, null, -1, urlFIsNew);
               pc.write("\r\n\r\n\t\t\t");

               // Query strings carrying SQL keywords, brackets or quotes are rejected and reported by mail
               if (((((((((((((Operator.ct(pc.cgiScope().get(this.keys[87]), "update")
                                                                                 ? 1
                                                                                 : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "delete"))
                                                                                 ? 1
                                                                                 : 0))
                                                                             != 0
                                                                         ? 1
                                                                         : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "insert"))
                                                                         ? 1
                                                                         : 0))
                                                                     != 0
                                                                 ? 1
                                                                 : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "drop"))
                                                                 ? 1
                                                                 : 0))
                                                             != 0
                                                         ? 1
                                                         : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "create"))
                                                         ? 1
                                                         : 0))
                                                     != 0
                                                 ? 1
                                                 : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "update"))
                                                 ? 1
                                                 : 0))
                                             != 0
                                         ? 1
                                         : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "alter"))
                                         ? 1
                                         : 0))
                                     != 0
                                 ? 1
                                 : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "fetch"))
                                 ? 1
                                 : 0))
                             != 0
                         ? 1
                         : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "grant"))
                         ? 1
                         : 0))
                     != 0
                 ? 1
                 : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "["))
                 ? 1
                 : 0))
             != 0
         ? 1
         : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "]"))
         ? 1
         : 0))
     != 0
 ? 1
 : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "'"))
 ? 1
 : 0))
 != 0
 ? 1
 : ((Operator.ct(pc.cgiScope().get(this.keys[87]), "\"")) ? 1 : 0)) != 0) {
                  // Each check is a CFML contains test on the raw CGI query string, and any one
                  // hit suffices. Any value containing a listed word as a substring matches, so
                  // f=updates hits on "update". A matching visitor sees a message, and page
                  // rendering continues.
                  pc.write("\r\n\t\t\t\t");

                  pc.outputStart();

                  try {
                     pc.write("Direct access error, <a href=i.cfm?f=quest>click here</a> to continue");
                  } finally {
                     pc.outputEnd();
                  }

                  pc.write("\r\n\t\t\t\t");

                  pc.outputStart();

                  try {
                     // Sends an HTML report whose body holds the time, the remote address, the
                     // template path and the server name with the query string. It adds the
                     // referer, username and user id when available.
                     Mail cfmail_0 = (Mail)((PageContextImpl)pc).use("lucee.runtime.tag.Mail", "cfmail", 0, "/var/www/html/ucc/prilenex/i.cfm:259");

                     try {
                        cfmail_0.setFrom("server@mail.example");
                        cfmail_0.setTo("admin@mail.example");
                        cfmail_0.setSubject("Hack URL Insert");
                        cfmail_0.setType("HTML");
                        int status_cfmail_0 = cfmail_0.doStartTag();
                        if (status_cfmail_0 != Tag.SKIP_BODY) {
                           pc.initBody(cfmail_0, status_cfmail_0);

                           try {
                              do {
                                 pc.write("\r\n\t\t\t\t");
                                 pc.write(Caster.toString(Now.call(pc)));

                                 pc.write("<br>\r\n\t\t\t\tIP: ");
                                 pc.write(Caster.toString(pc.cgiScope().get(this.keys[88])));

                                 pc.write("<br>\r\n\t\t\t\t(Admin) ");
                                 pc.write(Caster.toString(pc.cgiScope().get(this.keys[89])));

                                 pc.write(" . http://");
                                 pc.write(Caster.toString(pc.cgiScope().get(this.keys[90])));
                                 // numAdmin is reused here. The "?" and query string are appended
                                 // only when the query string is not empty, so an empty one leaves
                                 // a bare server name.
                                 if ((Operator.compare(pc.cgiScope().get(this.keys[87]), "") == 0)) {
                                    numAdmin = 0.0D;
                                 } else {
                                    numAdmin = 1.0D;
                                 }

                                 if (numAdmin != 0.0D) {
                                    pc.write("?");
                                    pc.write(Caster.toString(pc.cgiScope().get(this.keys[87])));
                                 }

                                 pc.write("<br>\r\n\t\t\t\t");

                                 // The referer line appears only when cgi.HTTP_REFERER is defined
                                 // and still has characters after trimming.
                                 if (ParameterExists.call(pc, "cgi.HTTP_REFERER") && (Operator.compare(Len.call(pc, Trim.call(pc, Caster.toString(pc.cgiScope().get(this.keys[91])))), 0.0D) <= 0
                                    ? 0
                                    : 1) != 0) {
                                    pc.write("from: ");
                                    pc.write(Caster.toString(pc.cgiScope().get(this.keys[91])));

                                    pc.write("<br>");
                                 }

                                 pc.write("\r\n\t\t\t\t");
                                 // Username and user id lines are added only when those session
                                 // values exist, so a visitor without a session gets neither.
                                 if (ParameterExists.call(pc, "session.USERNAME")) {
                                    pc.write("Empire Name = ");
                                    pc.write(Caster.toString(pc.sessionScope().get(this.keys[92])));

                                    pc.write("<br>");
                                 }

                                 pc.write("\r\n\t\t\t\t");
                                 if (ParameterExists.call(pc, "session.USERID")) {
                                    pc.write("Empire ID = ");
                                    pc.write(Caster.toString(pc.sessionScope().get(this.keys[93])));

                                    pc.write("<br>");
                                 }

                                 pc.write("\r\n\t\t\t\t");
                              } while (cfmail_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                           } finally {
                              if (status_cfmail_0 != Tag.EVAL_BODY_INCLUDE) {
                                 pc.popBody();
                              }
                           }
                        }

                        if (cfmail_0.doEndTag() == Tag.SKIP_PAGE) {
                           throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                     } finally {
                        ((PageContextImpl)pc).reuse(cfmail_0);
                     }
                  } finally {
                     pc.outputEnd();
                  }

                  pc.write("\r\n\t\t\t\t");

                  // After a report, url.f is forced to "admin". The include below then loads the
                  // admin view rather than the requested one.
                  pc.urlScope().set(KeyConstants._F, "admin");
                  pc.write("\r\n\t\t\t");
               }

               pc.write("\r\n\t\t\t");

               // session.game is written back with its own value, or with "uc" when it is missing.
               pc.sessionScope().set(this.keys[72], pc.sessionScope().get(this.keys[72], "uc"));
               pc.write("\r\n\t\t\t");
               // The template prefix depends on context. url.IF selects if_, a non-empty session
               // PUBLISHERCODE selects fp_, and otherwise f_ is used. With f=quest, no IF and an
               // empty publisher code, f_quest.cfm is included.
               if (ParameterExists.call(pc, "url.IF")) {
                  pc.write("\r\n\t\t\t\t");

                  pc.doInclude(templateName("if_", pc.urlScope().get(KeyConstants._F)), false);
                  pc.write("\r\n\t\t\t");
               } else if ((Operator.compare(Len.call(pc, pc.sessionScope().get(this.keys[94])), 0.0D) <= 0) ? false : true) {
                  pc.write("\r\n\t\t\t\t");

                  pc.doInclude(templateName("fp_", pc.urlScope().get(KeyConstants._F)), false);
                  pc.write("\r\n\t\t\t");
               } else {
                  pc.write("\r\n\t\t\t\t");

                  pc.doInclude(templateName("f_", pc.urlScope().get(KeyConstants._F)), false);
                  pc.write("\r\n\t\t\t");
               }

               pc.write("\r\n\t\t");
            }

            pc.write("\r\n\t\t");

            pc.outputStart();

            try {
               // Closes the table, div and body for both the framed and the unframed view.
               pc.write("\r\n\t\t\t<br>&nbsp;</td></tr></table><br>&nbsp;</div></body>\r\n\t\t");
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n");
      }

      pc.write("\r\n");
      // All output has already been written to the page context, so nothing is returned.
      return null;
   }

   /**
    * Rejects any value containing a forward slash, backslash, colon or NUL with an
    * ExpressionException. Only a bare file name reaches doInclude. Otherwise it returns prefix +
    * value + ".cfm": ("p_", "login") gives "p_login.cfm", and an empty value gives "p_.cfm".
    */
   private static String templateName(String prefix, Object name) throws PageException {
      String value = Caster.toString(name);
      if (value.indexOf('/') != -1 || value.indexOf('\\') != -1 || value.indexOf(':') != -1 || value.indexOf('\0') != -1) {
         throw new ExpressionException("The template name contains invalid characters.");
      }
      return prefix.concat(value).concat(".cfm");
   }

   /**
    * The page defines no functions, so this always returns null.
    */
   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * No threads are declared by the page, so this does nothing.
    */
   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * With no functions there are no argument defaults, and the supplied default is returned
    * unchanged.
    */
   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * The position of each key here is its index in this.keys. Adding a key anywhere but the end
    * requires renumbering every indexed use in call.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{
         KeyImpl.intern("DS_GC"),
         KeyImpl.intern("DS_DO"),
         KeyImpl.intern("DS_UC"),
         KeyImpl.intern("IHASRUNFLAG"),
         KeyImpl.intern("APPLICATIONNAME"),
         KeyImpl.intern("REFRESHFLAG"),
         KeyImpl.intern("GC_SERVERPM"),
         KeyImpl.intern("UC_SERVERPM"),
         KeyImpl.intern("GC_SERVERMAX"),
         KeyImpl.intern("GC_SERVER_0"),
         KeyImpl.intern("GC_SERVER_1"),
         KeyImpl.intern("GC_SERVER_2"),
         KeyImpl.intern("GC_SERVER_3"),
         KeyImpl.intern("GC_SERVER_4"),
         KeyImpl.intern("GC_SERVER_5"),
         KeyImpl.intern("GC_BETA_SERVERMAX"),
         KeyImpl.intern("GC_BETA_SERVER_0"),
         KeyImpl.intern("GC_BETA_SERVER_1"),
         KeyImpl.intern("GC_BETA_SERVER_2"),
         KeyImpl.intern("GC_BETA_SERVER_3"),
         KeyImpl.intern("GC_BETA_SERVER_4"),
         KeyImpl.intern("GC_BETA_SERVER_5"),
         KeyImpl.intern("UCC_SERVERMAX"),
         KeyImpl.intern("UCC_SERVER_0"),
         KeyImpl.intern("UCC_SERVER_1"),
         KeyImpl.intern("UCC_SERVER_2"),
         KeyImpl.intern("UCC_SERVER_3"),
         KeyImpl.intern("UC_SERVERMAX"),
         KeyImpl.intern("UC_SERVER_0"),
         KeyImpl.intern("UC_SERVER_1"),
         KeyImpl.intern("UC_SERVER_2"),
         KeyImpl.intern("UC_SERVER_3"),
         KeyImpl.intern("UC2_SERVERMAX"),
         KeyImpl.intern("UC2_SERVER_0"),
         KeyImpl.intern("UC_BETA_SERVERMAX"),
         KeyImpl.intern("UC_BETA_SERVER_0"),
         KeyImpl.intern("UC_BETA_SERVER_1"),
         KeyImpl.intern("UC_BETA_SERVER_2"),
         KeyImpl.intern("UC_BETA_SERVER_3"),
         KeyImpl.intern("EA_SERVER_0"),
         KeyImpl.intern("EA_SERVER_"),
         KeyImpl.intern("DO_SERVERMAX"),
         KeyImpl.intern("DO_SERVER_0"),
         KeyImpl.intern("S_GETVALUE_RACE__NAME"),
         KeyImpl.intern("S_GETVALUE_RACE_0_NAME"),
         KeyImpl.intern("S_GETVALUE_RACE_1_NAME"),
         KeyImpl.intern("S_GETVALUE_RACE_2_NAME"),
         KeyImpl.intern("S_GETVALUE_RACE_3_NAME"),
         KeyImpl.intern("S_GETVALUE_RACE_4_NAME"),
         KeyImpl.intern("S_GETVALUE_RACE_5_NAME"),
         KeyImpl.intern("S_GETVALUE_RACE_6_NAME"),
         KeyImpl.intern("S_GETVALUE_RACE_7_NAME"),
         KeyImpl.intern("S_GETVALUE_RACE_8_NAME"),
         KeyImpl.intern("S_GETVALUE_RACE_9_NAME"),
         KeyImpl.intern("S_GETVALUE_RACE_10_NAME"),
         KeyImpl.intern("SHIPCLASS"),
         KeyImpl.intern("RACE"),
         KeyImpl.intern("SELECTFLAG"),
         KeyImpl.intern("DIFFICULTY"),
         KeyImpl.intern("REQPAID"),
         KeyImpl.intern("REQACT"),
         KeyImpl.intern("REQMISSION"),
         KeyImpl.intern("S_GETVALUE_GOOD_1_NAME"),
         KeyImpl.intern("S_GETVALUE_GOOD_2_NAME"),
         KeyImpl.intern("S_GETVALUE_GOOD_3_NAME"),
         KeyImpl.intern("S_GETVALUE_GOOD_4_NAME"),
         KeyImpl.intern("S_GETVALUE_GOOD_5_NAME"),
         KeyImpl.intern("S_GETVALUE_GOOD_6_NAME"),
         KeyImpl.intern("CODE"),
         KeyImpl.intern("BCODE2"),
         KeyImpl.intern("LANGMAX"),
         KeyImpl.intern("GETSTUFF"),
         KeyImpl.intern("GAME"),
         KeyImpl.intern("ADMINFLAG"),
         KeyImpl.intern("MFLAG"),
         KeyImpl.intern("DS"),
         KeyImpl.intern("RANURL"),
         KeyImpl.intern("SECURITYLOCKFLAG"),
         KeyImpl.intern("HTTP_USER_AGENT"),
         KeyImpl.intern("GCADMINFLAG"),
         KeyImpl.intern("UCADMINFLAG"),
         KeyImpl.intern("UC2ADMINFLAG"),
         KeyImpl.intern("EAADMINFLAG"),
         KeyImpl.intern("GC_BETAADMINFLAG"),
         KeyImpl.intern("UC_BETAADMINFLAG"),
         KeyImpl.intern("DOADMINFLAG"),
         KeyImpl.intern("IP_LAST"),
         KeyImpl.intern("QUERY_STRING"),
         KeyImpl.intern("REMOTE_ADDR"),
         KeyImpl.intern("CF_TEMPLATE_PATH"),
         KeyImpl.intern("SERVER_NAME"),
         KeyImpl.intern("HTTP_REFERER"),
         KeyImpl.intern("USERNAME"),
         KeyImpl.intern("USERID"),
         KeyImpl.intern("PUBLISHERCODE")
      };
   }
}
