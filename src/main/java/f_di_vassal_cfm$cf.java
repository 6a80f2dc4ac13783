/*
 * Renders a user's vassal pages in two modes chosen by url.co: mode 0 shows the user's empire
 * level, honor and population totals and can switch the annex-help flag, and mode 1 lists the
 * user's vassals twenty at a time and can release one. All work happens in call. It reads session,
 * client, application and URL values, runs SQL through pooled cfquery tags against the datasource
 * held in variables.DS, and writes HTML straight to the response. Values pass between steps
 * through the variables scope, looked up by the interned keys that initKeys builds, so that
 * array's order must match every keys[n] use. Viewing the page also updates session values such as
 * EMPIRELVL, ANNEXHELP and the background music timestamp.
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
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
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
 * Single-page class with no user-defined functions or threads, so call does all the work and the
 * function and thread hooks near the end do nothing.
 */
public final class f_di_vassal_cfm$cf extends PageImpl {
   /**
    * Set to an empty array in the constructor. getImportDefintions does not return this field; it
    * builds its own empty array on each call.
    */
   private final ImportDefintion[] imports;
   /**
    * Interned scope keys, indexed by position. Each keys[n] in call depends on the order written
    * in initKeys, so inserting or removing an entry there shifts the meaning of every later index.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * initKeys must run first, because every scope read and write in call indexes the keys array.
    * udfs gets an empty array since the page defines no functions, which matches udfCall returning
    * null for any index.
    */
   public f_di_vassal_cfm$cf(PageSource ps) {
      initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   /**
    * This getter and the other metadata getters below each return a constant stored in the class,
    * so their values never change while the class is loaded.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1586028971655L;
   }

   public final long getSourceLength() {
      return 19308L;
   }

   public final long getCompileTime() {
      return 1586423790875L;
   }

   public final int getHash() {
      return -1437316234;
   }

   /**
    * Writes the whole response and returns null, because the page yields no value. Exceptions from
    * tags, Evaluate or casts propagate to the caller. A tag whose doEndTag returns SKIP_PAGE ends
    * the page by throwing a page-scope Abort, so later output is skipped.
    */
   public final Object call(PageContext pc) throws Throwable {
      // refuse requests that did not come through the main page
      if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
         // Each outputStart is paired with an outputEnd in a finally block, so the output state
         // stays balanced even when a write or an evaluated expression throws.
         pc.outputStart();

         try {
            pc.write("Direct access violation");
         } finally {
            pc.outputEnd();
         }

         // The cfabort tag is borrowed from the page context's pool and handed back through reuse
         // in the finally block, so it must not be used after that block.
         Abort abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_di_vassal.cfm:1");

         try {
            abort.doStartTag();
            // cfabort ends processing by making doEndTag return SKIP_PAGE. That becomes a
            // page-scope Abort here, so a request without the flag gets only the violation text.
            if (abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(abort);
         }
      }

      pc.write("\r\n\r\n");
      // The condition is constant true, so this music block is always evaluated.
      if (1 != 0) {
         pc.us().set(this.keys[0], ConstantsDouble._19);
         // Music is refreshed only when session.BGMUSICL and session.BGMUSIC both exist and the
         // seconds since BGMUSICL exceed application.bgsl followed by BGMUSIC, read through
         // Evaluate. Example: BGMUSIC 3, application.bgsl3 of 180, and BGMUSICL set 200 seconds
         // ago gives 200 > 180, so the script is written. At exactly 180 seconds nothing is
         // written.
         if ((ParameterExists.call(pc, "session.BGMUSICL") && ParameterExists.call(pc, "session.BGMUSIC") ? 1 : 0) != 0 && (Operator.compare(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(this.keys[1]), pc.getTimeZone()), Now.call(pc)), Evaluate.call(pc, new Object[]{"application.bgsl" + Caster.toString(pc.sessionScope().get(this.keys[2]))})) <= 0 ? 0 : 1) != 0) {
            // Moving the timestamp to now makes the next refresh wait another full
            // application.bgsl interval for the same BGMUSIC.
            pc.sessionScope().set(this.keys[1], Now.call(pc));
            pc.sessionScope().set(this.keys[2], pc.sessionScope().get(this.keys[2]));
            // A client.MUSICFLAG equal to 2 selects the OBJECT plus EMBED markup sized zero by
            // zero. Any other value falls to the simpler hidden embed that starts on its own and
            // does not loop.
            if ((Operator.compare(pc.clientScope().get(this.keys[3]), 2.0) == 0 ? 1 : 0) != 0) {
               // In both variants the source is variables.IDIR followed by the name from
               // application.bgs plus BGMUSIC. The markup is injected as innerHTML of the element
               // with id m0 in the top window, so that element must exist there for anything to
               // play.
               WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE=" + Caster.toString(pc.us().get(this.keys[4])) + Caster.toString(Evaluate.call(pc, new Object[]{"application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[2]))})) + "><EMBED TYPE=application/x-mplayer2 SRC=" + Caster.toString(pc.us().get(this.keys[4])) + Caster.toString(Evaluate.call(pc, new Object[]{"application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[2]))})) + " NAME=objMediaPlayer currentposition=0" + "width=0 height=0 ></EMBED></OBJECT>';</script>");
            } else {
               WriteOutput.call(pc, "<script>top.document.getElementById('m0').innerHTML='<embed src=" + Caster.toString(pc.us().get(this.keys[4])) + Caster.toString(Evaluate.call(pc, new Object[]{"application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[2]))})) + " autostart=True hidden=True loop=False height=0 width=0>';</script>");
            }
         }
      }

      pc.write("\r\n\r\n");
      pc.outputStart();

      try {
         // Each visible label comes from Evaluate on "application." plus a label name, an
         // underscore and the value of variables.XW. Because XW is only read on this page and
         // never set, every label lookup fails unless XW already exists.
         pc.write("<font class=ft>");
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc362_" + Caster.toString(pc.us().get(this.keys[5]))})));
         pc.write("</font><br><br>");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n\r\n");
      // Follows cfparam for url.co with default "0". A missing url.co takes the default and is
      // flagged as defaulted, while a supplied value is kept as given.
      Object coValue = VariableInterpreter.getVariableEL(pc, "url.co", NullSupportHelper.NULL(pc));
      boolean coDefaulted = false;
      if (NullSupportHelper.NULL(pc) == coValue) {
         String msg = "The required parameter [" + "url.co" + "] was not provided.";
         String defaultValue = "0";
         if (defaultValue == null) {
            throw new ExpressionException(msg);
         }

         coValue = defaultValue;
         coDefaulted = true;
      }

      ((PageContextImpl)pc).subparam("any", "url.co", coValue, Double.NaN, Double.NaN, null, -1, coDefaulted);
      pc.write("\r\n\r\n\r\n");
      // url.co equal to 0 selects the status view and 1 selects the vassal list. Any other value
      // produces only the heading written above and the trailing line break.
      if ((Operator.compare(pc.urlScope().get(this.keys[6]), 0.0) == 0 ? 1 : 0) != 0) {
         pc.write("\r\n\t");
         // The annex-help switch runs only when url.VH is present and equals exactly 1 or 0. Any
         // other value skips both the update and its confirmation message.
         if (ParameterExists.call(pc, "url.VH")) {
            pc.write("\r\n\t\t");
            if (((Operator.compare(pc.urlScope().get(this.keys[7]), 1.0) == 0 ? 1 : 0) == 0 && (Operator.compare(pc.urlScope().get(this.keys[7]), 0.0) == 0 ? 1 : 0) == 0 ? 0 : 1) != 0) {
               pc.write("\r\n\t\t\t");
               pc.us().set(this.keys[8], "update `user` set annexhelp=" + Caster.toString(pc.urlScope().get(this.keys[7])) + " where id=" + Caster.toString(pc.sessionScope().get(this.keys[9])));
               pc.write("\r\n\t\t\t");
               if (((Operator.compare(pc.urlScope().get(this.keys[7]), 1.0) == 0 ? 1 : 0) != 0 && (Operator.compare(pc.sessionScope().get(this.keys[10]), 0.0) == 0 ? 1 : 0) != 0 ? 1 : 0) != 0) {
                  pc.write("\r\n\t\t\t\t");
                  if ((Operator.compare(Len.call(pc, pc.sessionScope().get(this.keys[11])), 0.0) <= 0 ? 0 : 1) != 0) {
                     pc.write("\r\n\t\t\t\t\t");
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])) + " update user_shipo set helpflag=1,annex=" + Caster.toString(pc.sessionScope().get(this.keys[11])) + " where userid=" + Caster.toString(pc.sessionScope().get(this.keys[9])) + " ");
                     pc.write("\r\n\t\t\t\t");
                  }

                  pc.write("\r\n\t\t\t");
               } else if (((Operator.compare(pc.urlScope().get(this.keys[7]), 0.0) == 0 ? 1 : 0) != 0 && (Operator.compare(pc.sessionScope().get(this.keys[10]), 1.0) == 0 ? 1 : 0) != 0 ? 1 : 0) != 0) {
                  pc.write("\r\n\t\t\t\t");
                  if ((Operator.compare(Len.call(pc, pc.sessionScope().get(this.keys[11])), 0.0) <= 0 ? 0 : 1) != 0) {
                     pc.write("\r\n\t\t\t\t\t");
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])) + " update user_shipo set helpflag=0,annex=null where userid=" + Caster.toString(pc.sessionScope().get(this.keys[9])));
                     pc.write("\r\n\t\t\t\t");
                  }

                  pc.write("\r\n\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  // Stores url.VH as annexhelp on the row for session.USERID. The cfquery body is
                  // written as SQL text, and the two dynamic values are written through writePSQ
                  // into that text.
                  Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_di_vassal.cfm:38");

                  try {
                     query.hasBody(true);
                     query.setDatasource(pc.us().get(this.keys[12]));
                     int query_eval = query.doStartTag();
                     if (query_eval != Tag.SKIP_BODY) {
                        pc.initBody(query, query_eval);

                        try {
                           // Standard body-tag loop: the body is written again while doAfterBody
                           // returns EVAL_BODY_AGAIN. A throw goes to doCatch, popBody undoes
                           // initBody unless the tag chose EVAL_BODY_INCLUDE, and doFinally always
                           // runs. Every later query and the lock below follow this same protocol.
                           do {
                              pc.write("update `user` set annexhelp=");
                              pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[7])));
                              pc.write(" where id=");
                              pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[9])));
                           } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           query.doCatch(t);
                        } finally {
                           if (query_eval != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           query.doFinally();
                        }
                     }

                     if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(query);
                  }
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t\t");
               // session.ANNEXHELP copies the new value, so the switch link further down offers
               // the opposite setting without reading the database again.
               pc.sessionScope().set(this.keys[10], pc.urlScope().get(this.keys[7]));
               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                  // A VH of 1 shows the langd117 message. Otherwise VH must be 0 on this path, and
                  // langd118 is shown.
                  if ((Operator.compare(pc.urlScope().get(this.keys[7]), 1.0) == 0 ? 1 : 0) != 0) {
                     pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd117_" + Caster.toString(pc.us().get(this.keys[5]))})));
                  } else {
                     pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd118_" + Caster.toString(pc.us().get(this.keys[5]))})));
                  }

                  pc.write("</td></tr></table></td></tr></table><br><br><br>");
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n\r\n\t");
         // Starts the colony population sum at zero. The loop below only adds to it, so an empty
         // colony list leaves TOTALPOP at 0.
         pc.us().set(this.keys[13], ConstantsDouble._0);
         pc.write("\r\n\t");
         // session.COL_L is split on commas with empty entries dropped, so "3,,7," yields two
         // entries, 3 and 7.
         Array colonies = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(this.keys[14])), ",");
         int rc = colonies.size();
         VariableReference iRef = VariableInterpreter.getVariableReference(pc, "i");

         // Each entry is assigned to variable i, and TOTALPOP grows by session.col_<i>_pop read
         // through Evaluate. Example: COL_L "3,7" with col_3_pop 1200 and col_7_pop 800 ends with
         // TOTALPOP at 2000. A listed id without a matching session variable makes Evaluate throw.
         for (int index = 1; index <= rc; ++index) {
            iRef.set(pc, colonies.getE(index));
            pc.write("\r\n\t\t");
            pc.us().set(this.keys[13], Operator.plusRef(pc.us().get(this.keys[13]), Evaluate.call(pc, new Object[]{"session.col_" + Caster.toString(pc.us().get(KeyConstants._I)) + "_pop"})));
            pc.write("\r\n\t");
         }

         pc.write("\r\n\t");
         pc.outputStart();

         try {
            // Query vr counts the users whose annex equals session.USERID and sums their pop. With
            // no such users, vassal is 0 and pop comes back empty, which the Len checks below turn
            // into 0.
            Query query_ = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_di_vassal.cfm:48");

            try {
               query_.hasBody(true);
               query_.setDatasource(pc.us().get(this.keys[12]));
               query_.setName("vr");
               int query__eval = query_.doStartTag();
               if (query__eval != Tag.SKIP_BODY) {
                  pc.initBody(query_, query__eval);

                  try {
                     do {
                        pc.write("select count(id) as vassal, sum(pop) as pop from `user` where annex=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[9])));
                     } while (query_.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     query_.doCatch(t);
                  } finally {
                     if (query__eval != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     query_.doFinally();
                  }
               }

               if (query_.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(query_);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\t");
         pc.outputStart();

         try {
            // Query v fetches the current user's honor. The honor display below reads v.honor, so
            // it relies on this query returning the user's row.
            Query query_ = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_di_vassal.cfm:49");

            try {
               query_.hasBody(true);
               query_.setDatasource(pc.us().get(this.keys[12]));
               query_.setName("v");
               int query__eval = query_.doStartTag();
               if (query__eval != Tag.SKIP_BODY) {
                  pc.initBody(query_, query__eval);

                  try {
                     do {
                        pc.write("select honor from `user` where id=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[9])));
                     } while (query_.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     query_.doCatch(t);
                  } finally {
                     if (query__eval != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     query_.doFinally();
                  }
               }

               if (query_.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(query_);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n");
         // The condition is constant true, so the honor formatting and level calculation always
         // run in this view.
         if (1 != 0) {
            // Honor over ten billion is shown in billions with the langc2619 suffix, and over ten
            // million in millions with langc2620; Fix truncates toward zero. Example:
            // 12,345,678,901 gives 12 plus the langc2619 text, and 25,000,000 gives 25 plus
            // langc2620. Values of ten million or less are printed in full. Trim removes the
            // padding the underscore mask leaves.
            if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._V), this.keys[15]), 1.0E10) <= 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[16], Trim.call(pc, NumberFormat.call(pc, Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(KeyConstants._V), this.keys[15]), Caster.toDouble(1.0E9))))), "_,_,_,_,_,_,_,_,_")) + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2619_" + Caster.toString(pc.us().get(this.keys[5]))})));
            } else if ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._V), this.keys[15]), 1.0E7) <= 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[16], Trim.call(pc, NumberFormat.call(pc, Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.get(pc.us().getCollection(KeyConstants._V), this.keys[15]), Caster.toDouble(1000000.0))))), "_,_,_,_,_,_,_,_,_")) + Caster.toString(Evaluate.call(pc, new Object[]{"application.langc2620_" + Caster.toString(pc.us().get(this.keys[5]))})));
            } else {
               pc.us().set(this.keys[16], Trim.call(pc, NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._V), this.keys[15]), "_,_,_,_,_,_,_,_,_")));
            }

            // An empty vr.pop, as when the user has no vassals and the sum returns nothing,
            // becomes 0 so the addition into TEMPPOP below gets a number.
            if ((Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(this.keys[17]), this.keys[18])), 0.0) != 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[19], ConstantsDouble._0);
            } else {
               pc.us().set(this.keys[19], pc.get(pc.us().getCollection(this.keys[17]), this.keys[18]));
            }

            // Same empty-to-zero rule for the vassal count shown in the status table.
            if ((Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(this.keys[17]), this.keys[20])), 0.0) != 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[21], ConstantsDouble._0);
            } else {
               pc.us().set(this.keys[21], pc.get(pc.us().getCollection(this.keys[17]), this.keys[20]));
            }

            // TEMPPOP is TOTALPOP plus session.PLANETCOUNT plus VR_POP. Example: 2000 + 4 + 3000
            // gives 5004, which the ladder below places at level 3.
            pc.us().set(this.keys[22], Operator.plusRef(Operator.plusRef(pc.us().get(this.keys[13]), pc.sessionScope().get(this.keys[23])), pc.us().get(this.keys[19])));
            // S_EMPIRELVL starts as the stored level. When PREMIUMFLAG is exactly 1, one is
            // subtracted, so the comparison below uses the level without the premium increment.
            pc.us().set(this.keys[24], pc.sessionScope().get(this.keys[25]));
            if ((Operator.compare(pc.sessionScope().get(this.keys[26]), 1.0) == 0 ? 1 : 0) != 0) {
               pc.us().set(this.keys[24], Operator.minusRef(pc.us().get(this.keys[24]), ConstantsDouble._1));
            }

            // empire level reached by the combined population, with the requirement of the next level
            pc.us().set(this.keys[27], ConstantsDouble._1);
            pc.us().set(this.keys[28], "");
            // Thresholds are tested from highest to lowest with inclusive lower bounds, and the
            // first match wins. Example: 5004 fails every test down to 5,000, so TEMPLVL is 3 and
            // TEMPREQ is "10,000", the next step's requirement. Below 1,000 the defaults stay:
            // level 1 and an empty requirement. Level 16 takes TEMPREQ from the langc2620 label
            // instead of a number.
            if ((Operator.compare(pc.us().get(this.keys[22]), 1.0E10) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._16);
               pc.us().set(this.keys[28], Evaluate.call(pc, new Object[]{"application.langc2620_" + Caster.toString(pc.us().get(this.keys[5]))}));
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 5.0E9) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._15);
               pc.us().set(this.keys[28], "10,000,000,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 1.0E9) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._14);
               pc.us().set(this.keys[28], "5,000,000,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 5.0E8) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._13);
               pc.us().set(this.keys[28], "1,000,000,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 1.0E8) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._12);
               pc.us().set(this.keys[28], "500,000,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 5.0E7) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._11);
               pc.us().set(this.keys[28], "100,000,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 1.0E7) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._10);
               pc.us().set(this.keys[28], "50,000,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 5000000.0) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._9);
               pc.us().set(this.keys[28], "10,000,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 1000000.0) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._8);
               pc.us().set(this.keys[28], "5,000,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 500000.0) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._7);
               pc.us().set(this.keys[28], "1,000,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 100000.0) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._6);
               pc.us().set(this.keys[28], "500,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 50000.0) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._5);
               pc.us().set(this.keys[28], "100,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 10000.0) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._4);
               pc.us().set(this.keys[28], "50,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 5000.0) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._3);
               pc.us().set(this.keys[28], "10,000");
            } else if ((Operator.compare(pc.us().get(this.keys[22]), 1000.0) < 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[27], ConstantsDouble._2);
               pc.us().set(this.keys[28], "5,000");
            }

            // The stored level is only ever raised here, never lowered. If the computed level is
            // not above S_EMPIRELVL, session.EMPIRELVL keeps its current value even when the
            // population has dropped.
            if ((Operator.compare(pc.us().get(this.keys[24]), pc.us().get(this.keys[27])) >= 0 ? 0 : 1) != 0) {
               pc.sessionScope().set(this.keys[25], pc.us().get(this.keys[27]));
               pc.us().set(this.keys[24], pc.sessionScope().get(this.keys[25]));
               // The premium increment is added after the raise, so a premium user whose stored 5
               // becomes S_EMPIRELVL 4 and who reaches TEMPLVL 6 ends with session.EMPIRELVL 7.
               if ((Operator.compare(pc.sessionScope().get(this.keys[26]), 1.0) == 0 ? 1 : 0) != 0) {
                  pc.sessionScope().set(this.keys[25], Operator.plusRef(pc.sessionScope().get(this.keys[25]), ConstantsDouble._1));
               }
            }
         }

         pc.write("\r\n\r\n\t");
         pc.outputStart();

         try {
            // Status panel. The co=1 link switches to the vassal list. Each link starts with
            // variables.FRF, then "?", then url.RANURL passed through f_fed_forum_cfm$cf.urlPart,
            // and then the page's own parameters.
            pc.write("\r\n<table width=350><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc363_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</b> &nbsp; </td><td>&nbsp; <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[29])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[30])));
            pc.write("f=di_vassal&co=1>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc364_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</a> &nbsp; </td><td><input type=button value=\" ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd119_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write(" \" onclick=\"history.go(-1);\" class=pic></td></tr></table></td></tr></table><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("sp_.gif height=2><br>\r\n<table width=100% cellpadding=10 class=tranbox><tr class=tranbox2><td>\r\n\r\n<table class=t>\r\n<tr class=fs><td align=right>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc369_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td>");
            // Shows session.EMPIRELVL, which includes any premium increment, not the TEMPLVL
            // computed above.
            pc.write(Caster.toString(pc.sessionScope().get(this.keys[25])));
            pc.write(" ");
            // The premium note appears for any PREMIUMFLAG of 1 or more, whereas the level
            // increment above applies only when it equals 1.
            if ((Operator.compare(pc.sessionScope().get(this.keys[26]), 1.0) < 0 ? 0 : 1) != 0) {
               pc.write("<font class=fsg> &nbsp; ");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd1270_" + Caster.toString(pc.us().get(this.keys[5]))})));
            }

            pc.write("</td></tr>\r\n<tr class=fs><td align=right>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc362_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td>");
            // The vassal count comes from VR_VASSAL, so a user with no vassals sees 0 rather than
            // an empty cell.
            pc.write(Caster.toString(pc.us().get(this.keys[21])));
            pc.write(" ");
            // The switch link always offers the opposite of session.ANNEXHELP: vh=1 when it is 0
            // and vh=0 otherwise. Following it returns to this view with co defaulting to 0, which
            // runs the update block above.
            if ((Operator.compare(pc.sessionScope().get(this.keys[10]), 0.0) != 0 ? 0 : 1) != 0) {
               pc.write("<a href=");
               pc.write(Caster.toString(pc.us().get(this.keys[29])));
               pc.write("?");
               pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[30])));
               pc.write("f=di_vassal&vh=1 class=fs>");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc370_" + Caster.toString(pc.us().get(this.keys[5]))})));
            } else {
               pc.write("<a href=");
               pc.write(Caster.toString(pc.us().get(this.keys[29])));
               pc.write("?");
               pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[30])));
               pc.write("f=di_vassal&vh=0 class=fs>");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc371_" + Caster.toString(pc.us().get(this.keys[5]))})));
            }

            pc.write("</td></tr>\r\n<tr class=fs><td align=right>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc366_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td>");
            pc.write(Caster.toString(pc.us().get(this.keys[16])));
            pc.write("</td></tr>\r\n<tr class=tb1><td colspan=2 align=center class=fs><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("sp_.gif height=5><br>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc372_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("<br><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("sp_.gif height=3><br><br><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("sp_.gif height=5></td></tr>\r\n\r\n</table>\r\n<br><br><br>\r\n");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc365_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("<br>&nbsp;\r\n<table class=t>\r\n<tr class=fsg><td align=right>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc367_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td> &nbsp; ");
            // The four totals are session.PLANETCOUNT, TOTALPOP, VR_POP and their sum TEMPPOP,
            // matching the addition used for the level.
            pc.write(Trim.call(pc, NumberFormat.call(pc, pc.sessionScope().get(this.keys[23]), "_,_,_,_,_,_,_,_,_")));
            pc.write("</td></tr>\r\n<tr class=fsg><td align=right>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc368_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td> &nbsp; ");
            pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[13]), "_,_,_,_,_,_,_,_,_")));
            pc.write("</td></tr>\r\n<tr class=fsg><td align=right>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd464_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td> &nbsp; ");
            pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[19]), "_,_,_,_,_,_,_,_,_")));
            pc.write("</td></tr>\r\n<tr class=fsg><td align=right>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1067_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td> &nbsp; ");
            pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[22]), "_,_,_,_,_,_,_,_,_")));
            pc.write("</td></tr>\r\n</table>\r\n<br>\r\n<table class=t>\r\n<tr class=fsg><td>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc383_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc1068_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td></tr>\r\n<tr ");
            // Each fixed row is marked tso1 when session.EMPIRELVL equals its level number. The
            // requirement column repeats the ladder thresholds; level 3, for example, needs 5,000.
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 1.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>1</td><td>0</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 2.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>2</td><td>1,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 3.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>3</td><td>5,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 4.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>4</td><td>10,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 5.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>5</td><td>50,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 6.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>6</td><td>100,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 7.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>7</td><td>500,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 8.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>8</td><td>1,000,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 9.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>9</td><td>5,000,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 10.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>10</td><td>10,000,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 11.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>11</td><td>50,000,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 12.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>12</td><td>100,000,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 13.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>13</td><td>500,000,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 14.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>14</td><td>1,000,000,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 15.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>15</td><td>5,000,000,000</td></tr>\r\n<tr ");
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 16.0) != 0 ? 0 : 1) != 0) {
               pc.write("class=tso1");
            } else {
               pc.write("class=fsg");
            }

            pc.write("><td>16</td><td>10,000,000,000</td></tr>\r\n");
            // A row for level 17 appears only when the stored level is 17. This page produces that
            // value only as level 16 plus the premium increment.
            if ((Operator.compare(pc.sessionScope().get(this.keys[25]), 17.0) != 0 ? 0 : 1) != 0) {
               pc.write("<tr class=tso1><td>17</td><td>?</td></tr>");
            }

            pc.write("\r\n</td></tr></table>\r\n\r\n\r\n</td></tr></table>\r\n</td></tr></table>\r\n\r\n\r\n\r\n<br><br>\r\n<table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc376_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</font><br>\r\n<a href=/wiki/?/v/Vassal target=_blank><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("b_arrowright.gif> ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc362_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</a><br>\r\n<a href=/wiki/?/v/Honor target=_blank><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("b_arrowright.gif> ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc377_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</a>\r\n</td></tr></table>\r\n\r\n\t");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      } else if ((Operator.compare(pc.urlScope().get(this.keys[6]), 1.0) == 0 ? 1 : 0) != 0) {
         pc.write("\r\n\r\n\t");
         // The release step runs only when url.UV is present. It runs before the listing query, so
         // a released vassal is already missing from the list rendered below it.
         if (ParameterExists.call(pc, "url.UV")) {
            pc.write("\r\n\t\t");
            // url.UV is rejected when IsNumeric returns NO or when it contains a comma, period or
            // space. So "12" passes, while "1.5", "1,2" and " 12" fail and show the langc304
            // message instead of querying.
            if (((((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[31])), "NO") == 0 ? 1 : 0) == 0 && !Operator.ct(pc.urlScope().get(this.keys[31]), ",") ? 0 : 1) == 0 && !Operator.ct(pc.urlScope().get(this.keys[31]), ".") ? 0 : 1) == 0 && !Operator.ct(pc.urlScope().get(this.keys[31]), " ") ? 0 : 1) != 0) {
               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc304_" + Caster.toString(pc.us().get(this.keys[5]))})));
                  pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
            } else {
               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  // Query uv loads the name and current annex owner of the user in url.UV. An id
                  // with no matching row leaves recordcount 0 and nothing further happens.
                  Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_di_vassal.cfm:179");

                  try {
                     query.hasBody(true);
                     query.setDatasource(pc.us().get(this.keys[12]));
                     query.setName("uv");
                     int query_eval = query.doStartTag();
                     if (query_eval != Tag.SKIP_BODY) {
                        pc.initBody(query, query_eval);

                        try {
                           do {
                              pc.write("select nic,annex from `user` where id=");
                              pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[31])));
                           } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           query.doCatch(t);
                        } finally {
                           if (query_eval != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           query.doFinally();
                        }
                     }

                     if (query.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(query);
                  }
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t\t");
               // Key UV reaches the query named uv because scope keys ignore case. Since this
               // reads the variables scope, it gets the query, not url.UV.
               if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[31])), 0.0) <= 0 ? 0 : 1) != 0) {
                  pc.write("\r\n\t\t\t\t");
                  // The release proceeds only when the target's annex equals session.USERID, so
                  // only the current user's own vassals can be freed through this link.
                  if ((Operator.compare(pc.get(pc.us().getCollection(this.keys[31]), this.keys[11]), pc.sessionScope().get(this.keys[9])) != 0 ? 0 : 1) != 0) {
                     pc.write("\r\n\t\t\t\t\t");
                     pc.outputStart();

                     try {
                        // Clears the vassal's annex and logs an event in a table named events,
                        // then the last character of url.UV, then session.SERVER; for UV 1234 the
                        // name begins with events4. The event has type 8, the current timestamp
                        // and a message naming session.USERNAME. Both statements are sent in one
                        // cfquery body.
                        Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_di_vassal.cfm:182");

                        try {
                           query.hasBody(true);
                           query.setDatasource(pc.us().get(this.keys[12]));
                           int query_eval = query.doStartTag();
                           if (query_eval != Tag.SKIP_BODY) {
                              pc.initBody(query, query_eval);

                              try {
                                 do {
                                    pc.write("update `user` set annex=null where id=");
                                    pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[31])));
                                    pc.write(";\r\n\t\t\t\t\t insert into events");
                                    pc.writePSQ(Right.call(pc, Caster.toString(pc.urlScope().get(this.keys[31])), 1.0));
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[32])));
                                    pc.write(" (userid,datetime,type,name) values (");
                                    pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[31])));
                                    pc.write(",");
                                    pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                    pc.write(",8,'<u>");
                                    pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[33])));
                                    pc.write("</u> grants you freedom, you are no longer a vassal')");
                                 } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 query.doCatch(t);
                              } finally {
                                 if (query_eval != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }

                                 query.doFinally();
                              }
                           }

                           if (query.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(query);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\t\t\t\t\t");
                     pc.outputStart();

                     try {
                        pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                        // The confirmation uses the nic column from query uv, so it names the
                        // vassal just released.
                        pc.write(Caster.toString(pc.get(pc.us().getCollection(this.keys[31]), this.keys[34])));
                        pc.write(" ");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd121_" + Caster.toString(pc.us().get(this.keys[5]))})));
                        pc.write("</td></tr></table></td></tr></table><img src=");
                        pc.write(Caster.toString(pc.us().get(this.keys[4])));
                        pc.write("sp_.gif height=5><br>");
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n\t\t\t");
                  }

                  pc.write("\r\n\t\t");
               }

               pc.write("\r\n\t\t");
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n\t");
         pc.outputStart();

         try {
            // Lists the current user's vassals in ascending id order, at most 20 rows. When url.NX
            // is numeric and has no space, only ids above it are returned, which pages by the last
            // id shown. The outpost column sums ship power from ship_usero followed by
            // session.SERVER for each vassal.
            Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/f_di_vassal.cfm:189");

            try {
               query.hasBody(true);
               query.setDatasource(pc.us().get(this.keys[12]));
               query.setName("u");
               int query_eval = query.doStartTag();
               if (query_eval != Tag.SKIP_BODY) {
                  pc.initBody(query, query_eval);

                  try {
                     do {
                        pc.write("select id,nic,race,planetcount,power,planetlost,lastaccess,annexhelp,empirelvl,credit, (select sum(power) from ship_usero");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[32])));
                        pc.write(" where userid=`user`.id) as outpost from `user` where annex=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[9])));
                        pc.write(" ");
                        if (ParameterExists.call(pc, "url.NX") && (IsNumeric.call(pc, pc.urlScope().get(this.keys[35])) && Operator.nct(pc.urlScope().get(this.keys[35]), " ") ? 1 : 0) != 0) {
                           pc.write(" and id>");
                           pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[35])));
                        }

                        pc.write(" order by id asc LIMIT 0,20");
                     } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     query.doCatch(t);
                  } finally {
                     if (query_eval != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     query.doFinally();
                  }
               }

               if (query.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(query);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n\t");
         pc.outputStart();

         try {
            pc.write("\r\n<table width=350><tr><td>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <a href=");
            pc.write(Caster.toString(pc.us().get(this.keys[29])));
            pc.write("?");
            pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[30])));
            pc.write("f=di_vassal&co=0>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc363_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</a> &nbsp; </td><td>&nbsp; ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc364_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write(" &nbsp; </td><td><input type=button value=\" ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd119_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write(" \" onclick=\"history.go(-1);\" class=pic></td></tr></table></td></tr></table><img src=");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("sp_.gif height=2><br>\r\n\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td colspan=2>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc378_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc379_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("<br><font class=cg>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc380_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc381_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("<br><font class=cg>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc382_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td class=fs>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd122_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</td><td></td></tr>\r\n");
            // With no rows, one full-width row shows langd123, and the loop, including the LASTID
            // assignment, is skipped.
            if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0) != 0 ? 0 : 1) != 0) {
               pc.write("\r\n<tr class=tb1><td colspan=9 align=center>&nbsp;<br>");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd123_" + Caster.toString(pc.us().get(this.keys[5]))})));
               pc.write("<br>&nbsp;</td></tr>\r\n");
            } else {
               pc.write("\r\n");
               // The query is pushed on the variables scope with addQuery, so unqualified names
               // such as ID, NIC and POWER resolve to the current row. The finally block restores
               // the saved row pointer, pops the query and releases the iterator even if a row
               // throws.
               lucee.runtime.type.Query query = pc.getQuery("u");
               int id = pc.getId();
               int _currentrow = query.getCurrentrow(id);
               if ((query.getRecordcount() <= 0 ? 0 : 1) != 0) {
                  int startRow = 1;
                  NumberIterator it = NumberIterator.load(startRow, query.getRecordcount());
                  pc.us().addQuery(query);
                  int row = startRow - 1;

                  try {
                     // Walks rows 1 through recordcount. query.go moves the row pointer for this
                     // page context's id before the row's values are read.
                     while (it.isValid(row + 1) && query.go(it.current(), id)) {
                        row = it.current();
                        pc.write("\r\n<tr class=tb1 align=right><td width=1%><a href=");
                        pc.write(Caster.toString(pc.us().get(this.keys[29])));
                        pc.write("?");
                        pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[30])));
                        pc.write("f=mi_intel&eid=");
                        // The intel link carries the vassal's id as eid and appends variables.FRB2
                        // after a space, outside the href value.
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write(" ");
                        pc.write(Caster.toString(pc.us().get(this.keys[36])));
                        pc.write("><img src=");
                        pc.write(Caster.toString(pc.us().get(this.keys[4])));
                        pc.write("letter_v.gif></a></td><td align=left>&nbsp;<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write("');\">");
                        pc.write(Caster.toString(pc.us().get(this.keys[34])));
                        // A letter_d icon marks vassals whose planetlost is at least
                        // application.DPTOKEN.
                        if ((Operator.compare(pc.us().get(this.keys[37]), pc.applicationScope().get(this.keys[38])) < 0 ? 0 : 1) != 0) {
                           pc.write("<img src=");
                           pc.write(Caster.toString(pc.us().get(this.keys[4])));
                           pc.write("letter_d.gif>");
                        }

                        // A read-only named lock on APPLICATIONNAME plus "_useronline", waiting up
                        // to 20 seconds, surrounds the read of the application's online list so
                        // the read is coordinated with other holders of that name.
                        Lock lock = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/f_di_vassal.cfm:202");

                        try {
                           lock.setName(Caster.toString(pc.applicationScope().get(this.keys[39])) + "_useronline");
                           lock.setType("ReadOnly");
                           lock.setTimeout("20");
                           lock.setId("41805");
                           int lock_eval = lock.doStartTag();
                           if (lock_eval != Tag.SKIP_BODY) {
                              pc.initBody(lock, lock_eval);

                              try {
                                 do {
                                    // The id is wrapped in commas before the contains test, so the
                                    // list needs leading and trailing commas. Example: ",12,345,"
                                    // matches id 12 but not id 1 or id 34.
                                    if (Operator.ct(pc.applicationScope().get(this.keys[40]), "," + Caster.toString(pc.us().get(KeyConstants._ID)) + ",")) {
                                       pc.write("<img src=");
                                       pc.write(Caster.toString(pc.us().get(this.keys[4])));
                                       pc.write("letter_a.gif>");
                                    }
                                 } while (lock.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable t) {
                                 lock.doCatch(t);
                              } finally {
                                 if (lock_eval != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }

                                 lock.doFinally();
                              }
                           }

                           if (lock.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(lock);
                        }

                        pc.write("<br><font class=fsg>&nbsp;");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc383_" + Caster.toString(pc.us().get(this.keys[5]))})));
                        pc.write(" ");
                        // Inside the loop, EMPIRELVL, PLANETCOUNT, POWER, ANNEXHELP and the rest
                        // resolve to the current vassal's columns, not the session values of the
                        // same names.
                        pc.write(Caster.toString(pc.us().get(this.keys[25])));
                        pc.write(" ");
                        // The race label is looked up as application.race_ followed by the
                        // vassal's race column.
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.race_" + Caster.toString(pc.us().get(this.keys[41]))})));
                        pc.write("</td><td>&nbsp;");
                        pc.write(NumberFormat.call(pc, pc.us().get(this.keys[23]), "_,_,_,_,_,_,_,_,_"));
                        pc.write("&nbsp;<br><font class=fsg>&nbsp;");
                        // Power above one million is shown truncated in millions with an "m"
                        // suffix. Example: 2,750,000 becomes Fix(2.75) = 2, shown as "2 m".
                        // Exactly 1,000,000 is not above the limit, so it is printed in full.
                        if ((Operator.compare(pc.us().get(this.keys[42]), 1000000.0) <= 0 ? 0 : 1) != 0) {
                           pc.write(NumberFormat.call(pc, Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.us().get(this.keys[42]), Caster.toDouble(1000000.0))))), "_,_,_,_,_,_,_,_,_"));
                           pc.write(" m");
                        } else {
                           pc.write(NumberFormat.call(pc, pc.us().get(this.keys[42]), "_,_,_,_,_,_,_,_,_"));
                        }

                        pc.write("&nbsp;</td><td class=fs>");
                        // A vassal whose annexhelp is 0 shows the langc384 label in red instead of
                        // an outpost figure.
                        if ((Operator.compare(pc.us().get(this.keys[10]), 0.0) != 0 ? 0 : 1) != 0) {
                           pc.write("&nbsp;<font color=red>");
                           pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc384_" + Caster.toString(pc.us().get(this.keys[5]))})));
                           pc.write("</font>&nbsp;");
                        } else if ((Operator.compare(pc.us().get(this.keys[43]), 0.0) > 0 ? 0 : 1) != 0) {
                           pc.write("&nbsp;<font class=cg>0&nbsp;");
                        } else {
                           pc.write("&nbsp;");
                           if ((Operator.compare(pc.us().get(this.keys[43]), 1000000.0) <= 0 ? 0 : 1) != 0) {
                              pc.write(NumberFormat.call(pc, Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.us().get(this.keys[43]), Caster.toDouble(1000000.0))))), "_,_,_,_,_,_,_,_,_"));
                              pc.write(" m");
                           } else {
                              pc.write(NumberFormat.call(pc, pc.us().get(this.keys[43]), "_,_,_,_,_,_,_,_,_"));
                           }

                           pc.write("&nbsp;");
                        }

                        pc.write("<font class=fsg><br>");
                        // Credit is divided by one million without Fix, unlike power, and then
                        // formatted with the same mask and an "m" suffix.
                        pc.write(NumberFormat.call(pc, Operator.divRef(pc.us().get(this.keys[44]), Caster.toDouble(1000000.0)), "_,_,_,_,_,_,_,_,_"));
                        pc.write(" m</td><td><font class=fsg>&nbsp;");
                        // When lastaccess is not empty, the cell shows the whole days between it
                        // and now. An empty lastaccess leaves the cell blank.
                        if ((Operator.compare(pc.us().get(this.keys[45]), "") == 0 ? 0 : 1) != 0) {
                           pc.write(Caster.toString(Caster.toRef(DateDiff.call(pc, "d", Caster.toDate(pc.us().get(this.keys[45]), pc.getTimeZone()), Now.call(pc)))));
                        }

                        pc.write("&nbsp;</td><td align=center class=fs> <a href=");
                        pc.write(Caster.toString(pc.us().get(this.keys[29])));
                        pc.write("?");
                        pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[30])));
                        // The give link targets di_give with the vassal's uid. The free link
                        // returns to this page with co=1 and uv set to the vassal's id, which
                        // feeds the release step above.
                        pc.write("f=di_give&uid=");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write(" ");
                        pc.write(Caster.toString(pc.us().get(this.keys[36])));
                        pc.write(">");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc385_" + Caster.toString(pc.us().get(this.keys[5]))})));
                        pc.write("</a> &nbsp; . &nbsp; <a href=");
                        pc.write(Caster.toString(pc.us().get(this.keys[29])));
                        pc.write("?");
                        pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[30])));
                        pc.write("f=di_vassal&co=1&uv=");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                        pc.write(" class=fs>");
                        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc386_" + Caster.toString(pc.us().get(this.keys[5]))})));
                        pc.write("</a></td></tr>\r\n");
                        // LASTID keeps the id of the latest row. Because rows are ordered by id
                        // ascending, it ends as the largest id on the page and becomes the nx
                        // value of the next-page link.
                        pc.us().set(this.keys[46], pc.us().get(KeyConstants._ID));
                        pc.write("\r\n");
                     }
                  } finally {
                     query.go(_currentrow, id);
                     pc.us().removeQuery();
                     NumberIterator.release(it);
                  }
               }

               pc.write("\r\n");
            }

            pc.write("\r\n</table></td></tr></table>\r\n<div align=right class=fs>");
            // The back link is opened only when url.NX is present, since the first page has
            // nothing to go back to.
            if (ParameterExists.call(pc, "url.NX")) {
               pc.write("<a href=# onclick=history.go(-1);>");
            }

            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc387_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</a> | ");
            // u holds at most 20 rows, so a count of 20 means a full page, and a next link with
            // nx=LASTID is written. With exactly 20 vassals left, that next page comes back empty
            // and shows langd123.
            if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 20.0) < 0 ? 0 : 1) != 0) {
               pc.write("<a href=");
               pc.write(Caster.toString(pc.us().get(this.keys[29])));
               pc.write("?");
               pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[30])));
               pc.write("f=");
               // The next link repeats the current f value, passed through
               // f_fed_forum_cfm$cf.urlPart, and the current co, so paging stays in the list view.
               pc.write(f_fed_forum_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
               pc.write("&co=");
               pc.write(Caster.toString(pc.urlScope().get(this.keys[6])));
               pc.write("&nx=");
               pc.write(Caster.toString(pc.us().get(this.keys[46])));
               pc.write(">");
            }

            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc388_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</a> &nbsp; </div>\r\n\r\n</td></tr></table>\r\n<br><br>\r\n<table width=40% class=tranbox><tr class=tranbox2><td class=fs>\r\n<font class=cy>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc389_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("</font><br>\r\n");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd124_" + Caster.toString(pc.us().get(this.keys[5]))})));
            pc.write("\r\n</td></tr></table>\r\n\t");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      }

      pc.write("\r\n");
      return null;
   }

   /**
    * The page defines no functions, so any function index returns null.
    */
   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * The page starts no threads, so there is no thread body to run for any index.
    */
   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * With no functions, no argument has its own default, so the caller's default value is returned
    * unchanged.
    */
   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Builds the interned keys once per instance. The position of each name is its index in call;
    * for example, index 9 is USERID and index 25 is EMPIRELVL, so reordering this list changes
    * which scope values every keys[n] reads or writes.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("PLAYMUSIC"), KeyImpl.intern("BGMUSICL"), KeyImpl.intern("BGMUSIC"), KeyImpl.intern("MUSICFLAG"), KeyImpl.intern("IDIR"), KeyImpl.intern("XW"), KeyImpl.intern("CO"), KeyImpl.intern("VH"), KeyImpl.intern("DOQUERY"), KeyImpl.intern("USERID"), KeyImpl.intern("ANNEXHELP"), KeyImpl.intern("ANNEX"), KeyImpl.intern("DS"), KeyImpl.intern("TOTALPOP"), KeyImpl.intern("COL_L"), KeyImpl.intern("HONOR"), KeyImpl.intern("TEMPHONOR"), KeyImpl.intern("VR"), KeyImpl.intern("POP"), KeyImpl.intern("VR_POP"), KeyImpl.intern("VASSAL"), KeyImpl.intern("VR_VASSAL"), KeyImpl.intern("TEMPPOP"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("S_EMPIRELVL"), KeyImpl.intern("EMPIRELVL"), KeyImpl.intern("PREMIUMFLAG"), KeyImpl.intern("TEMPLVL"), KeyImpl.intern("TEMPREQ"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("UV"), KeyImpl.intern("SERVER"), KeyImpl.intern("USERNAME"), KeyImpl.intern("NIC"), KeyImpl.intern("NX"), KeyImpl.intern("FRB2"), KeyImpl.intern("PLANETLOST"), KeyImpl.intern("DPTOKEN"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("GC_USERONLINE_LIST"), KeyImpl.intern("RACE"), KeyImpl.intern("POWER"), KeyImpl.intern("OUTPOST"), KeyImpl.intern("CREDIT"), KeyImpl.intern("LASTACCESS"), KeyImpl.intern("LASTID")};
   }
}
