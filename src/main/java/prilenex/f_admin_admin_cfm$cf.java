/*
 * Serves one admin-management page with two modes, chosen by whether url.EID is present. Without
 * it, the page lists every row of the admin table with each row's levels and last access. With it,
 * the page shows one admin's detail form and change log. That request can also save posted edits
 * (form.UPDATEFLAG) or reset the password (url.RPW) before the form is shown. Session values
 * decide who gets in and what they may see and change: ADMINFLAG is the overall level, GAME must
 * be one of four codes, and the four per-area levels cap which levels may be granted. All state
 * lives in the session, url and form scopes and in page variables that the steps pass along, such
 * as DOQUERY, LOGMSG and BREAKFLAG.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.ToBase64;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class whose call method renders the whole page from top to bottom; udfCall, threadCall and
 * udfDefaultValue have no work to do because the page declares no functions.
 */
public final class f_admin_admin_cfm$cf extends PageImpl {
   /**
    * Interned variable names looked up by index throughout call; initKeys fills it, and each index
    * (0 = ADMINFLAG, 5 = EID, 7 = DOQUERY, 8 = LOGMSG and so on) must keep its position.
    */
   private Collection.Key[] keys;
   /**
    * Set to an empty array by the constructor; getImportDefintions returns its own new empty array
    * and does not read this field.
    */
   private final ImportDefintion[] imports;
   private CIPage[] subs;

   /**
    * Runs three access gates, then one of two branches: the single-admin branch (save, password
    * reset, detail form, change log) or the full list. Every SQL statement is written into the
    * body of a pooled cfquery tag, and the tag runs it when it ends. Returns null, because all
    * output goes to the page context.
    */
   public final Object call(PageContext pc) throws Throwable {
      // When no IHASRUNFLAG variable exists (ParameterExists yields false, which compares equal to
      // "NO"), the page prints a violation notice and stops at once.
      if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
         pc.outputStart();

         try {
            pc.write("Direct access violation");
         } finally {
            pc.outputEnd();
         }

         // The abort tag comes from the pool through use() and goes back through reuse() in
         // finally, so it is returned even when the Abort exception below is thrown.
         Abort abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_admin.cfm:1");

         try {
            abort.doStartTag();
            // If the tag's end returns SKIP_PAGE, a page-scoped Abort is thrown, so none of the
            // remaining output or queries run.
            if (abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(abort);
         }
      }

      // Second gate: a session ADMINFLAG below 5 ends the page silently, with no message, unlike
      // the first gate.
      if (Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0D) < 0) {
         Abort abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_admin.cfm:1");

         try {
            abort.doStartTag();
            if (abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(abort);
         }
      } else if (Operator.compare(pc.sessionScope().get(this.keys[1]), "GC") != 0 && Operator.compare(pc.sessionScope().get(this.keys[1]), "DO") != 0 && Operator.compare(pc.sessionScope().get(this.keys[1]), "UC") != 0 && Operator.compare(pc.sessionScope().get(this.keys[1]), "UC2") != 0) {
         // Third gate: a session GAME other than exactly GC, DO, UC or UC2 also ends the page
         // silently; it is only tested when ADMINFLAG passed.
         Abort abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_admin.cfm:1");

         try {
            abort.doStartTag();
            if (abort.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(abort);
         }
      }

      pc.write("\r\n\r\n");
      // Comma list of url and form field names (the id and the numeric flag fields), set as a page
      // variable just before s_Check.cfm is included, so it is already in place when that page
      // runs.
      pc.us().set(this.keys[2], "url.eid,form.gcadminflag,form.ucadminflag,form.eaadminflag,form.activeflag,form.partnerid,form.publishercode");
      pc.write("\r\n");
      // Matching list for the free-text fields (nic, name, email), also set before the include.
      pc.us().set(this.keys[3], "form.nic,form.name,form.email");
      pc.write("\r\n");
      // Runs s_Check.cfm inside this request; it shares this request's scopes and variables, so
      // any change it makes to them is seen by the code below.
      pc.doInclude("s_Check.cfm", false);
      pc.write("\r\n\r\n");
      pc.outputStart();

      try {
         // Header link back to the list view; the urlPart of url.RANURL goes right after "i.cfm?"
         // so the f= parameter follows it.
         pc.write("<b>LIST OF ADMIN</b> - <a href=i.cfm?");
         pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[4]))));
         pc.write("f=admin_admin>List</a>");
         // The Refresh link only appears when an admin id is in the url; it reloads the same eid
         // without any form post.
         if (ParameterExists.call(pc, "url.EID")) {
            pc.write(" / <a href=i.cfm?f=admin_admin&eid=");
            pc.write(Caster.toString(pc.urlScope().get(this.keys[5])));
            pc.write(">Refresh</a>");
         }

         pc.write("<br><br>");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n");
      // Single-admin branch. It repeats the level 5 gate from the top; a request without url.EID
      // falls through to the list view at the end.
      if (ParameterExists.call(pc, "url.EID") && Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0D) >= 0) {
         pc.write("\r\n\t");
         // A posted save, whose presence is flagged by the submit button named updateflag that the
         // detail form below renders. A password reset is only looked at when no save was posted.
         if (ParameterExists.call(pc, "form.UPDATEFLAG") && Operator.compare(pc.sessionScope().get(this.keys[0]), 1.0D) >= 0) {
            pc.write("\r\n\t\t");
            // fall back to id 0 when url.eid is not a plain number
            if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[5])), "NO") == 0 || Operator.ct(pc.urlScope().get(this.keys[5]), " ") || Operator.ct(pc.urlScope().get(this.keys[5]), ";") || Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[5])), "NO") == 0) {
               pc.urlScope().set(this.keys[5], ConstantsDouble._0);
            }

            pc.write("\r\n\t\t");
            pc.outputStart();

            try {
               // Loads the stored row as query "a". Each later field is compared against
               // a.<column>, so only values that differ from the stored row are logged, and for
               // most fields only changed values are written.
               Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_admin.cfm:11");

               try {
                  query.hasBody(true);
                  // Every query on this page uses the datasource named by the page variable DS_GC.
                  query.setDatasource(pc.us().get(this.keys[6]));
                  query.setName("a");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pc.initBody(query, startResult);

                     try {
                        do {
                           pc.write("select * from admin where id=");
                           // The id goes in through writePSQ instead of plain write; by this point
                           // it is a number or 0.
                           pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[5])));
                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        // Any error raised while the body is being built is passed to the tag's
                        // doCatch rather than escaping directly.
                        query.doCatch(e);
                     } finally {
                        // A body buffer was pushed by initBody unless the tag asked for
                        // EVAL_BODY_INCLUDE, so it is popped only in that case, keeping push and
                        // pop paired.
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        query.doFinally();
                     }
                  }

                  // As with abort, a SKIP_PAGE result from the tag's end stops the page with a
                  // page-scoped Abort.
                  if (query.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(query);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t\t");
            if (true) {
               // DOQUERY collects the SET list for the update as ",col=value" pieces. Each piece
               // begins with a comma, which is removed once at the end.
               pc.us().set(this.keys[7], "");
               // LOGMSG collects human-readable change notes as "<br>..." pieces for the admin_log
               // row.
               pc.us().set(this.keys[8], "");
               // BREAKFLAG goes to 1 when any requested level change is refused. It is checked
               // only after every field has been processed, so one refused level cancels the whole
               // save.
               pc.us().set(this.keys[9], ConstantsDouble._0);
               // Each area level (GC, UC, UC2, DO) is handled the same way: refuse if it breaks
               // the rule in the comment below, otherwise add it to DOQUERY when it is numeric and
               // has no space. A change is always logged, even when refused or non-numeric.
               if (ParameterExists.call(pc, "form.GCADMINFLAG")) {
                  // granting a level at or above one's own is refused
                  if (Operator.compare(pc.formScope().get(this.keys[10]), pc.sessionScope().get(this.keys[10])) >= 0 && Operator.compare(pc.formScope().get(this.keys[10]), 0.0D) > 0 && Operator.compare(pc.formScope().get(this.keys[10]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[10])) != 0) {
                     pc.us().set(this.keys[9], ConstantsDouble._1);
                  } else if (IsNumeric.call(pc, pc.formScope().get(this.keys[10])) && Operator.nct(pc.formScope().get(this.keys[10]), " ")) {
                     pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",gcadminflag=".concat(Caster.toString(pc.formScope().get(this.keys[10])))));
                  }

                  // Example: stored 3, posted 2 gives LOGMSG "<br>GC Access from 3 to 2". This
                  // runs whether the value was accepted, refused or rejected as non-numeric.
                  if (Operator.compare(pc.formScope().get(this.keys[10]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[10])) != 0) {
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>GC Access from ".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._A), this.keys[10]))).concat(" to ").concat(Caster.toString(pc.formScope().get(this.keys[10])))));
                  }
               }

               // Same rule for UC, checked against the session's UCADMINFLAG and the stored
               // a.ucadminflag.
               if (ParameterExists.call(pc, "form.UCADMINFLAG")) {
                  if (Operator.compare(pc.formScope().get(this.keys[11]), pc.sessionScope().get(this.keys[11])) >= 0 && Operator.compare(pc.formScope().get(this.keys[11]), 0.0D) > 0 && Operator.compare(pc.formScope().get(this.keys[11]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[11])) != 0) {
                     pc.us().set(this.keys[9], ConstantsDouble._1);
                  } else if (IsNumeric.call(pc, pc.formScope().get(this.keys[11])) && Operator.nct(pc.formScope().get(this.keys[11]), " ")) {
                     pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",ucadminflag=".concat(Caster.toString(pc.formScope().get(this.keys[11])))));
                  }

                  if (Operator.compare(pc.formScope().get(this.keys[11]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[11])) != 0) {
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>UC Access from ".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._A), this.keys[11]))).concat(" to ").concat(Caster.toString(pc.formScope().get(this.keys[11])))));
                  }
               }

               // Same rule for UC2; note that the detail form names this field uc2adminflag.
               if (ParameterExists.call(pc, "form.UC2ADMINFLAG")) {
                  if (Operator.compare(pc.formScope().get(this.keys[12]), pc.sessionScope().get(this.keys[12])) >= 0 && Operator.compare(pc.formScope().get(this.keys[12]), 0.0D) > 0 && Operator.compare(pc.formScope().get(this.keys[12]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[12])) != 0) {
                     pc.us().set(this.keys[9], ConstantsDouble._1);
                  } else if (IsNumeric.call(pc, pc.formScope().get(this.keys[12])) && Operator.nct(pc.formScope().get(this.keys[12]), " ")) {
                     pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",uc2adminflag=".concat(Caster.toString(pc.formScope().get(this.keys[12])))));
                  }

                  if (Operator.compare(pc.formScope().get(this.keys[12]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[12])) != 0) {
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>UC2 Access from ".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._A), this.keys[12]))).concat(" to ").concat(Caster.toString(pc.formScope().get(this.keys[12])))));
                  }
               }

               // Same rule for DO, against DOADMINFLAG.
               if (ParameterExists.call(pc, "form.DOADMINFLAG")) {
                  if (Operator.compare(pc.formScope().get(this.keys[13]), pc.sessionScope().get(this.keys[13])) >= 0 && Operator.compare(pc.formScope().get(this.keys[13]), 0.0D) > 0 && Operator.compare(pc.formScope().get(this.keys[13]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[13])) != 0) {
                     pc.us().set(this.keys[9], ConstantsDouble._1);
                  } else if (IsNumeric.call(pc, pc.formScope().get(this.keys[13])) && Operator.nct(pc.formScope().get(this.keys[13]), " ")) {
                     pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",doadminflag=".concat(Caster.toString(pc.formScope().get(this.keys[13])))));
                  }

                  if (Operator.compare(pc.formScope().get(this.keys[13]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[13])) != 0) {
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>DO Access from ".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._A), this.keys[13]))).concat(" to ").concat(Caster.toString(pc.formScope().get(this.keys[13])))));
                  }
               }

               // The username changes only for ADMINFLAG 4 or more, only when it differs from the
               // stored value, and only when it has no single quote. A value with a quote is
               // dropped without notice, and both DOQUERY and LOGMSG are left untouched.
               if (ParameterExists.call(pc, "form.NIC") && Operator.compare(pc.sessionScope().get(this.keys[0]), 4.0D) >= 0 && Operator.compare(pc.formScope().get(this.keys[14]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[14])) != 0 && Operator.nct(pc.formScope().get(this.keys[14]), "'")) {
                  // Backslashes are doubled before the value is wrapped in quotes. Example: a\b is
                  // written as nic = 'a\\b'. The log note keeps the raw posted value.
                  pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",nic = '".concat(Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[14])), "\\", "\\\\", "ALL")).concat("'")));
                  pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>Username from ".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._A), this.keys[14]))).concat(" to ").concat(Caster.toString(pc.formScope().get(this.keys[14])))));
               }

               // The active flag needs ADMINFLAG 3 or more, a changed value, a numeric value and
               // no space; otherwise it is ignored.
               if (ParameterExists.call(pc, "form.ACTIVEFLAG") && Operator.compare(pc.sessionScope().get(this.keys[0]), 3.0D) >= 0 && Operator.compare(pc.formScope().get(this.keys[15]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[15])) != 0 && IsNumeric.call(pc, pc.formScope().get(this.keys[15])) && Operator.nct(pc.formScope().get(this.keys[15]), " ")) {
                  pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",activeflag = ".concat(Caster.toString(pc.formScope().get(this.keys[15])))));
                  // Only exactly 1 is logged as activation; any other accepted number, such as 0
                  // or 2, is logged as deactivation.
                  if (Operator.compare(pc.formScope().get(this.keys[15]), 1.0D) == 0) {
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>Account Activated"));
                  } else {
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>Account Dectivated"));
                  }
               }

               // Name changes need ADMINFLAG 5 or more.
               if (ParameterExists.call(pc, "form.NAME") && Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0D) >= 0) {
                  // The posted name is trimmed and cut to 100 characters, then written back into
                  // the form scope. The comparison, the SET piece and the log all use the
                  // shortened value, so a name that differs only by surrounding spaces counts as
                  // unchanged.
                  pc.formScope().set(KeyConstants._NAME, Left.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME))), 100.0D));
                  if (Operator.compare(pc.formScope().get(KeyConstants._NAME), pc.get(pc.us().getCollection(KeyConstants._A), KeyConstants._NAME)) != 0 && Operator.nct(pc.formScope().get(KeyConstants._NAME), "'")) {
                     pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",name = '".concat(Replace.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME)), "\\", "\\\\", "ALL")).concat("'")));
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>Name from ".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._A), KeyConstants._NAME))).concat(" to ").concat(Caster.toString(pc.formScope().get(KeyConstants._NAME)))));
                  }
               }

               // Email needs ADMINFLAG 5 or more, a changed value and no single quote. It is not
               // trimmed, unlike name.
               if (ParameterExists.call(pc, "form.EMAIL") && Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0D) >= 0 && Operator.compare(pc.formScope().get(this.keys[16]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[16])) != 0 && Operator.nct(pc.formScope().get(this.keys[16]), "'")) {
                  pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",email = '".concat(Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[16])), "\\", "\\\\", "ALL")).concat("'")));
                  pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>Email from ".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._A), this.keys[16]))).concat(" to ").concat(Caster.toString(pc.formScope().get(this.keys[16])))));
               }

               // Password needs ADMINFLAG 9 or more and no single quote. It is added to DOQUERY
               // even when unchanged, but logged only when it differs. The note never includes the
               // password itself.
               if (ParameterExists.call(pc, "form.PASSWORD") && Operator.compare(pc.sessionScope().get(this.keys[0]), 9.0D) >= 0 && Operator.nct(pc.formScope().get(this.keys[17]), "'")) {
                  pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",password = '".concat(Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[17])), "\\", "\\\\", "ALL")).concat("'")));
                  // Log only on a real change; resubmitting the stored password leaves LOGMSG
                  // alone while still rewriting the column.
                  if (Operator.compare(pc.formScope().get(this.keys[17]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[17])) != 0) {
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>Password Changed"));
                  }
               }

               // Partner id needs ADMINFLAG 9 or more, a changed value, and either an empty or a
               // numeric value with no space.
               if (ParameterExists.call(pc, "form.PARTNERID") && Operator.compare(pc.sessionScope().get(this.keys[0]), 9.0D) >= 0 && Operator.compare(pc.formScope().get(this.keys[18]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[18])) != 0 && (Operator.compare(pc.formScope().get(this.keys[18]), "") == 0 || IsNumeric.call(pc, pc.formScope().get(this.keys[18]))) && Operator.nct(pc.formScope().get(this.keys[18]), " ")) {
                  // An empty partner id clears the column to SQL null; a number is written
                  // unquoted. Example: stored 12, posted 15 logs "Partner ID from `12` to `15`".
                  if (Operator.compare(pc.formScope().get(this.keys[18]), "") == 0) {
                     pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",partnerid=null"));
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>Partner ID removed"));
                  } else {
                     pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",partnerid=".concat(Caster.toString(pc.formScope().get(this.keys[18])))));
                     pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>Partner ID from `".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._A), this.keys[18]))).concat("` to `").concat(Caster.toString(pc.formScope().get(this.keys[18]))).concat("`")));
                  }
               }

               // Publisher code needs ADMINFLAG 9 or more.
               if (ParameterExists.call(pc, "form.PUBLISHERCODE") && Operator.compare(pc.sessionScope().get(this.keys[0]), 9.0D) >= 0) {
                  // Trimmed and written back first, so the empty check below treats a value of
                  // only spaces as empty.
                  pc.formScope().set(this.keys[19], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[19]))));
                  if (Operator.compare(pc.formScope().get(this.keys[19]), pc.get(pc.us().getCollection(KeyConstants._A), this.keys[19])) != 0 && Operator.nct(pc.formScope().get(this.keys[19]), "'")) {
                     // Empty sets the column to null. Anything else is quoted with backslashes
                     // doubled, provided it changed and has no single quote.
                     if (Operator.compare(pc.formScope().get(this.keys[19]), "") == 0) {
                        pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",publishercode=null"));
                        pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>PublisherCode removed"));
                     } else {
                        pc.us().set(this.keys[7], Caster.toString(pc.us().get(this.keys[7])).concat(",publishercode='".concat(Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[19])), "\\", "\\\\", "ALL")).concat("'")));
                        pc.us().set(this.keys[8], Caster.toString(pc.us().get(this.keys[8])).concat("<br>PublisherCode from `".concat(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._A), this.keys[19]))).concat("` to `").concat(Caster.toString(pc.formScope().get(this.keys[19]))).concat("`")));
                     }
                  }
               }

               // strip the leading "<br>" and ","
               if (Operator.compare(pc.us().get(this.keys[8]), "") != 0) {
                  pc.us().set(this.keys[8], Mid.call(pc, Caster.toString(pc.us().get(this.keys[8])), 5.0D, 99999.0D));
               }

               if (Operator.compare(pc.us().get(this.keys[7]), "") != 0) {
                  // Example: ",nic = 'x',activeflag = 1" becomes "nic = 'x',activeflag = 1", a
                  // valid SET list. The 99999 length passed to Mid caps what is kept.
                  pc.us().set(this.keys[7], Mid.call(pc, Caster.toString(pc.us().get(this.keys[7])), 2.0D, 99999.0D));
               }
            }

            pc.write("\r\n\t\t");
            // Any refused level ends the page here, after the message and before any write, so
            // nothing from this post is saved or logged.
            if (Operator.compare(pc.us().get(this.keys[9]), 1.0D) == 0) {
               pc.write("Direct Access violation !");
               Abort abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_admin.cfm:118");

               try {
                  abort.doStartTag();
                  if (abort.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(abort);
               }
            }

            pc.write("\r\n\r\n\t\t");
            // An empty SET list means no field passed its checks. Nothing is written, not even a
            // non-empty LOGMSG, such as a logged non-numeric level change.
            if (Operator.compare(pc.us().get(this.keys[7]), "") == 0) {
               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  pc.write("<b>Content not Saved !</b>");
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
            } else {
               pc.write("\r\n\t\t\t");
               // The id is checked again right before the write, the same way as before the first
               // select.
               if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[5])), "NO") == 0 || Operator.ct(pc.urlScope().get(this.keys[5]), " ") || Operator.ct(pc.urlScope().get(this.keys[5]), ";")) {
                  pc.urlScope().set(this.keys[5], ConstantsDouble._0);
               }

               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  // This query has no name because it returns nothing; it runs up to two
                  // statements from one body, separated by semicolons.
                  Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_admin.cfm:124");

                  try {
                     query.hasBody(true);
                     query.setDatasource(pc.us().get(this.keys[6]));
                     int startResult = query.doStartTag();
                     if (startResult != Tag.SKIP_BODY) {
                        pc.initBody(query, startResult);

                        try {
                           do {
                              pc.write("\r\n\t\t\t\t");
                              // The log row is inserted before the update, and only when there is
                              // a note, so saves that only rewrite unchanged values (for example
                              // the password) leave no log entry.
                              if (Operator.compare(Len.call(pc, pc.us().get(this.keys[8])), 0.0D) > 0) {
                                 pc.write("\r\n\t\t\t\t\tinsert into admin_log (belongto, datetime, admin, notes) values (");
                                 pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[5])));
                                 pc.write(",");
                                 pc.writePSQ(Caster.toString(Now.call(pc)));
                                 pc.write(",'");
                                 // The admin column gets the first 20 characters of the session
                                 // USERNAME; the notes get LOGMSG with backslashes doubled.
                                 pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(this.keys[20])), 20.0D));
                                 pc.write("','");
                                 pc.writePSQ(Replace.call(pc, Caster.toString(pc.us().get(this.keys[8])), "\\", "\\\\", "ALL"));
                                 pc.write("');\r\n\t\t\t\t");
                              }

                              // DOQUERY is written as plain text, since it already holds quoted,
                              // escaped values built above, and the id limits the update to one
                              // row.
                              pc.write("\r\n\t\t\t\tupdate admin set ");
                              pc.write(Caster.toString(pc.us().get(this.keys[7])));
                              pc.write(" where id=");
                              pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[5])));
                              pc.write(";\r\n\t\t\t");
                           } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                           query.doCatch(e);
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
                     ((PageContextImpl)pc).reuse(query);
                  }
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  // Printed only after the query tag has finished without a page abort; errors go
                  // through doCatch, as described above.
                  pc.write("<b>Content Saved !</b><br><br>");
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
            }

            pc.write("\r\n\r\n\t");
         } else if (ParameterExists.call(pc, "url.RPW") && (Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0D) >= 0 || Operator.compare(pc.urlScope().get(this.keys[5]), pc.sessionScope().get(this.keys[21])) == 0)) {
            // Reset branch. It is allowed for ADMINFLAG 5 or more, or when the target id equals
            // the session USERID, which lets an admin reset their own password. The message is
            // printed before the reset is done.
            pc.write("\r\n\t\t");
            pc.outputStart();

            try {
               pc.write("<b>Password Generated!</b><br><br>");
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t\t");
            // The id is checked the same way before the lookup.
            if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[5])), "NO") == 0 || Operator.ct(pc.urlScope().get(this.keys[5]), " ") || Operator.ct(pc.urlScope().get(this.keys[5]), ";")) {
               pc.urlScope().set(this.keys[5], ConstantsDouble._0);
            }

            pc.write("\r\n\t\t");
            pc.outputStart();

            try {
               // Loads nic and email of the target as "get"; the query at the end of this branch
               // loads "get" again before the form uses it.
               Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_admin.cfm:136");

               try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(this.keys[6]));
                  query.setName("get");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pc.initBody(query, startResult);

                     try {
                        do {
                           pc.write("select nic,email from admin where id=");
                           pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[5])));
                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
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
                  ((PageContextImpl)pc).reuse(query);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t\t");
            // temporary password from base64 of random numbers
            pc.us().set(this.keys[22], Trim.call(pc, Right.call(pc, ToBase64.call(pc, Caster.toRef(RandRange.call(pc, 1.0D, 9.9999999E7D, "SHA1PRNG"))), 6.0D)).concat(Trim.call(pc, Right.call(pc, ToBase64.call(pc, Caster.toRef(RandRange.call(pc, 1.0D, 9.9999999E7D, "SHA1PRNG"))), 6.0D))).concat(Trim.call(pc, Right.call(pc, ToBase64.call(pc, Caster.toRef(RandRange.call(pc, 1.0D, 9.9999999E7D, "SHA1PRNG"))), 6.0D))).concat(Trim.call(pc, Right.call(pc, ToBase64.call(pc, Caster.toRef(RandRange.call(pc, 1.0D, 9.9999999E7D, "SHA1PRNG"))), 6.0D))).concat(Trim.call(pc, Right.call(pc, ToBase64.call(pc, Caster.toRef(RandRange.call(pc, 1.0D, 9.9999999E7D, "SHA1PRNG"))), 6.0D))));
            pc.write("\r\n\t\t");
            // Each of the five pieces is at most six characters, so the joined string is at most
            // 30 before this step removes any "=" padding characters.
            pc.us().set(this.keys[22], Replace.call(pc, Caster.toString(pc.us().get(this.keys[22])), "=", "", "ALL"));
            pc.write("\r\n\t\t");
            // Keeps at most the last 30 characters of the string left after the padding is
            // removed.
            pc.us().set(this.keys[22], Right.call(pc, Caster.toString(pc.us().get(this.keys[22])), 30.0D));
            pc.write("\r\n\t\t\r\n\t\t");
            pc.outputStart();

            try {
               Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_admin.cfm:146");

               try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(this.keys[6]));
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pc.initBody(query, startResult);

                     try {
                        do {
                           pc.write("\r\n\t\t");
                           // The id is checked once more inside the query body, just before it is
                           // written into both statements.
                           if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[5])), "NO") == 0 || Operator.ct(pc.urlScope().get(this.keys[5]), " ") || Operator.ct(pc.urlScope().get(this.keys[5]), ";")) {
                              pc.urlScope().set(this.keys[5], ConstantsDouble._0);
                           }

                           // Sets the password column to TEMPPASSWORD for the one target row. The
                           // generated value itself is not printed on this page.
                           pc.write("\r\n\t\tupdate admin set password='");
                           pc.writePSQ(Caster.toString(pc.us().get(this.keys[22])));
                           pc.write("' where id=");
                           pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[5])));
                           // Each reset adds a fixed "New Password Generated" note, with the first
                           // 20 characters of the session USERNAME as the acting admin.
                           pc.write(";\r\n\t\tinsert into admin_log (belongto, datetime, admin, notes) values (");
                           pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[5])));
                           pc.write(",");
                           pc.writePSQ(Caster.toString(Now.call(pc)));
                           pc.write(",'");
                           pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(this.keys[20])), 20.0D));
                           pc.write("','New Password Generated'");
                           pc.write(")");
                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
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
                  ((PageContextImpl)pc).reuse(query);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n\r\n");
         // Runs for every single-admin request, whether it saved, reset or only viewed, so the
         // form below always shows the row as it is now stored.
         if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[5])), "NO") == 0 || Operator.ct(pc.urlScope().get(this.keys[5]), " ") || Operator.ct(pc.urlScope().get(this.keys[5]), ";")) {
            pc.urlScope().set(this.keys[5], ConstantsDouble._0);
         }

         pc.write("\r\n");
         pc.outputStart();

         try {
            // Reloads the target row as "get". Every field in the form and the publisher notice
            // reads from this result.
            Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_admin.cfm:153");

            try {
               query.hasBody(true);
               query.setDatasource(pc.us().get(this.keys[6]));
               query.setName("get");
               int startResult = query.doStartTag();
               if (startResult != Tag.SKIP_BODY) {
                  pc.initBody(query, startResult);

                  try {
                     do {
                        pc.write("select * from admin where id=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[5])));
                     } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                     query.doCatch(e);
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
               ((PageContextImpl)pc).reuse(query);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\t");
         pc.outputStart();

         try {
            pc.write("\r\n");
            // The publisher code notice appears only when the stored code is non-empty.
            if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[19])), 0.0D) > 0) {
               pc.write("<font color=yellow class=smallfont>Publisher Account Code ");
               pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[19])));
               pc.write("</font><br><img src=i/w/sp_.gif height=3><br>");
            }

            pc.write("\r\n<table class=trb>\r\n<tr><td colspan=99 align=center><b>Account Details</b></td></tr>\r\n<tr>");
            // The form open tag is written only for ADMINFLAG 2 or more. The ">" at the start of
            // the next write closes it; without the form, that character follows the "<tr>"
            // written just before.
            if (Operator.compare(pc.sessionScope().get(this.keys[0]), 2.0D) >= 0) {
               pc.write("<form action=i.cfm?");
               pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[4]))));
               pc.write("f=admin_admin&eid=");
               pc.write(Caster.toString(pc.urlScope().get(this.keys[5])));
               pc.write(" method=post");
            }

            pc.write("><td align=right>&nbsp;Username&nbsp;</td><td>&nbsp;");
            // ADMINFLAG 5 or more gets editable inputs with HTML-escaped values, and lower levels
            // get plain text. The maxlength of 20 matches the 20-character cut used for USERNAME
            // in the logs.
            if (Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0D) >= 0) {
               pc.write("<input type=text name=nic value=\"");
               pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[14]))));
               pc.write("\" size=15 maxlength=20>");
            } else {
               pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[14])));
            }

            pc.write("&nbsp;</td></tr>\r\n<tr><td align=right>&nbsp;Name&nbsp;</td><td>&nbsp;");
            if (Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0D) >= 0) {
               pc.write("<input type=text name=name value=\"");
               pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), KeyConstants._NAME))));
               pc.write("\" size=50 maxlength=100>");
            } else {
               pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), KeyConstants._NAME)));
            }

            pc.write("&nbsp;</td></tr>\r\n<tr><td align=right>&nbsp;Email&nbsp;</td><td>&nbsp;");
            if (Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0D) >= 0) {
               pc.write("<input type=text name=email value=\"");
               pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[16]))));
               pc.write("\" size=15 maxlength=80>");
            } else {
               pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[16])));
            }

            pc.write("&nbsp;</td></tr>\r\n");
            // Password, PartnerID and Publisher Code rows appear only for ADMINFLAG 9 or more, the
            // same level the save branch needs to change them.
            if (Operator.compare(pc.sessionScope().get(this.keys[0]), 9.0D) >= 0) {
               pc.write("\r\n\t<tr><td align=right>&nbsp;Password&nbsp;</td><td>&nbsp;");
               if (Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0D) >= 0) {
                  pc.write("<input type=\"text\" name=\"Password\" value=\"");
                  pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[17]))));
                  pc.write("\" size=15 maxlength=80>");
               } else {
                  pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[16])));
               }

               pc.write("&nbsp;</td></tr>\r\n<tr><td align=right>&nbsp;PartnerID&nbsp;</td><td>&nbsp;");
               if (Operator.compare(pc.sessionScope().get(this.keys[0]), 9.0D) >= 0) {
                  pc.write("<input type=text name=PartnerID value=\"");
                  pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[18])));
                  pc.write("\" size=15 maxlength=80>");
               } else {
                  pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[18])));
               }

               pc.write("&nbsp;</td></tr>\r\n<tr><td align=right>&nbsp;Publisher Code&nbsp;</td><td>&nbsp;");
               if (Operator.compare(pc.sessionScope().get(this.keys[0]), 9.0D) >= 0) {
                  pc.write("<input type=text name=PublisherCode value=\"");
                  pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[19])));
                  pc.write("\" size=15 maxlength=80>");
               } else {
                  pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[19])));
               }

               pc.write("&nbsp;</td></tr>\r\n\r\n");
            }

            pc.write("\r\n<tr><td align=right>&nbsp;Acc Status&nbsp;</td><td>&nbsp;");
            // The status select lists Active first and marks Suspended only when the stored flag
            // is 0. Any other stored value shows Active, and saving then posts 1.
            if (Operator.compare(pc.sessionScope().get(this.keys[0]), 4.0D) >= 0) {
               pc.write("<select name=activeflag><option value=1>Active</option><option value=0 ");
               if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[15]), 0.0D) == 0) {
                  pc.write("selected");
               }

               pc.write(">Suspended</option></select>");
            } else if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[15]), 1.0D) == 0) {
               pc.write("Active");
            } else {
               pc.write("Suspended");
            }

            pc.write("&nbsp;</td></tr>\r\n\r\n<tr><td colspan=99 align=center><br><b>Admin Access</b></td></tr>\r\n<tr><td align=right>&nbsp;GC&nbsp;</td><td>&nbsp;");
            // An area level can be edited only when the session's own level there is above 2 and
            // at least the target's stored level. Otherwise it shows as text, for example "Lvl 3",
            // or "Lvl Disabled" for a negative value.
            if (!(Operator.compare(pc.sessionScope().get(this.keys[10]), 2.0D) > 0 && Operator.compare(pc.sessionScope().get(this.keys[10]), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[10])) >= 0)) {
               pc.write("Lvl ");
               if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[10]), 0.0D) >= 0) {
                  pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[10])));
               } else {
                  pc.write("Disabled");
               }
            } else {
               // The select offers -1 (Disabled) and then levels 0 to the session's own level.
               // Choosing the session's own level when it differs from the stored one makes the
               // save branch set BREAKFLAG and abort.
               pc.write("<select name=gcadminflag><option value=-1>Disabled</option>");
               // levels 0 up to the session's own level, inclusive, in variable "i"
               double from = 0.0D;
               double to = Caster.toDoubleValue(pc.sessionScope().get(this.keys[10]));
               double step = 1.0D;
               boolean ascending = step > 0.0D;
               if (step != 0.0D) {
                  VariableReference index = VariableInterpreter.getVariableReference(pc, "i");
                  index.set(from);
                  double current = from;

                  // Example: session GC level 3 gives options -1, 0, 1, 2, 3. A level of 2.5 gives
                  // 0, 1, 2, because the loop stops once current exceeds to.
                  while (ascending ? !(current > to) : current >= to) {
                     pc.write("<option value=");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                     pc.write(" ");
                     // The option equal to the stored level is marked selected. A stored -1 marks
                     // none, so the browser shows the first option, Disabled.
                     if (Operator.compare(pc.us().get(KeyConstants._I), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[10])) == 0) {
                        pc.write("selected");
                     }

                     pc.write(">Lvl ");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                     pc.write("</option>");
                     // The counter is copied into variable i after each step. The next pass reads
                     // i back, and i keeps its last value (to + 1) after the loop.
                     index.set(current += step);
                  }
               }

               pc.write("</select>");
            }

            pc.write("&nbsp;</td></tr>\r\n\r\n<tr><td align=right>&nbsp;UC&nbsp;</td><td>&nbsp;");
            // Same rule and select for UC, using the session and stored ucadminflag.
            if (!(Operator.compare(pc.sessionScope().get(this.keys[11]), 2.0D) > 0 && Operator.compare(pc.sessionScope().get(this.keys[11]), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[11])) >= 0)) {
               pc.write("Lvl ");
               if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[11]), 0.0D) >= 0) {
                  pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[11])));
               } else {
                  pc.write("Disabled");
               }
            } else {
               pc.write("<select name=ucadminflag><option value=-1>Disabled</option>");
               double from = 0.0D;
               double to = Caster.toDoubleValue(pc.sessionScope().get(this.keys[11]));
               double step = 1.0D;
               boolean ascending = step > 0.0D;
               if (step != 0.0D) {
                  VariableReference index = VariableInterpreter.getVariableReference(pc, "i");
                  index.set(from);
                  double current = from;

                  while (ascending ? !(current > to) : current >= to) {
                     pc.write("<option value=");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                     pc.write(" ");
                     if (Operator.compare(pc.us().get(KeyConstants._I), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[11])) == 0) {
                        pc.write("selected");
                     }

                     pc.write(">Lvl ");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                     pc.write("</option>");
                     index.set(current += step);
                  }
               }

               pc.write("</select>");
            }

            pc.write("&nbsp;</td></tr>\r\n\r\n<tr><td align=right>&nbsp;UC2&nbsp;</td><td>&nbsp;");
            // Same rule for UC2. The select name uc2adminflag matches the field the save branch
            // checks.
            if (!(Operator.compare(pc.sessionScope().get(this.keys[12]), 2.0D) > 0 && Operator.compare(pc.sessionScope().get(this.keys[12]), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[12])) >= 0)) {
               pc.write("Lvl ");
               if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[12]), 0.0D) >= 0) {
                  pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[12])));
               } else {
                  pc.write("Disabled");
               }
            } else {
               pc.write("<select name=uc2adminflag><option value=-1>Disabled</option>");
               double from = 0.0D;
               double to = Caster.toDoubleValue(pc.sessionScope().get(this.keys[12]));
               double step = 1.0D;
               boolean ascending = step > 0.0D;
               if (step != 0.0D) {
                  VariableReference index = VariableInterpreter.getVariableReference(pc, "i");
                  index.set(from);
                  double current = from;

                  while (ascending ? !(current > to) : current >= to) {
                     pc.write("<option value=");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                     pc.write(" ");
                     if (Operator.compare(pc.us().get(KeyConstants._I), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[12])) == 0) {
                        pc.write("selected");
                     }

                     pc.write(">Lvl ");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                     pc.write("</option>");
                     index.set(current += step);
                  }
               }

               pc.write("</select>");
            }

            pc.write("&nbsp;</td></tr>\r\n\r\n<tr><td align=right>&nbsp;DO&nbsp;</td><td>&nbsp;");
            // Same rule for DO.
            if (!(Operator.compare(pc.sessionScope().get(this.keys[13]), 2.0D) > 0 && Operator.compare(pc.sessionScope().get(this.keys[13]), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[13])) >= 0)) {
               pc.write("Lvl ");
               if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[13]), 0.0D) >= 0) {
                  pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[13])));
               } else {
                  pc.write("Disabled");
               }
            } else {
               pc.write("<select name=doadminflag><option value=-1>Disabled</option>");
               double from = 0.0D;
               double to = Caster.toDoubleValue(pc.sessionScope().get(this.keys[13]));
               double step = 1.0D;
               boolean ascending = step > 0.0D;
               if (step != 0.0D) {
                  VariableReference index = VariableInterpreter.getVariableReference(pc, "i");
                  index.set(from);
                  double current = from;

                  while (ascending ? !(current > to) : current >= to) {
                     pc.write("<option value=");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                     pc.write(" ");
                     if (Operator.compare(pc.us().get(KeyConstants._I), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[13])) == 0) {
                        pc.write("selected");
                     }

                     pc.write(">Lvl ");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                     pc.write("</option>");
                     index.set(current += step);
                  }
               }

               pc.write("</select>");
            }

            pc.write("&nbsp;</td></tr>\r\n\r\n\r\n\r\n\r\n\r\n</table>\r\n<br>\r\n");
            // The submit button is named updateflag, which is what triggers the save branch on the
            // next request. It and the closing form tag appear under the same ADMINFLAG 2 test as
            // the opening tag.
            if (Operator.compare(pc.sessionScope().get(this.keys[0]), 2.0D) >= 0) {
               pc.write("<input type=submit value=\" Save \" class=titlefont name=updateflag></form>");
            }

            pc.write("\r\n");
            // The reset button appears under the same condition the reset branch checks, and sends
            // the browser to this page with rpw=1.
            if (Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0D) >= 0 || Operator.compare(pc.urlScope().get(this.keys[5]), pc.sessionScope().get(this.keys[21])) == 0) {
               pc.write("<br><br>\r\n<table class=bodybox><tr><td align=center><br>\r\n<input type=button value=\" Reset Password \" onclick=\"document.location='i.cfm?");
               pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[4]))));
               pc.write("f=admin_admin&eid=");
               pc.write(Caster.toString(pc.urlScope().get(this.keys[5])));
               pc.write("&rpw=1';\"><br><br>\r\nAuto generate random password.\r\n</td></tr></table>\r\n");
            }

            pc.write("\r\n");
            // The id is checked again before the change log is read.
            if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[5])), "NO") == 0 || Operator.ct(pc.urlScope().get(this.keys[5]), " ") || Operator.ct(pc.urlScope().get(this.keys[5]), ";")) {
               pc.urlScope().set(this.keys[5], ConstantsDouble._0);
            }

            pc.write("\r\n");
            pc.outputStart();

            try {
               Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_admin.cfm:208");

               try {
                  query.hasBody(true);
                  query.setDatasource(pc.us().get(this.keys[6]));
                  // The change log lands in query "al", whose record count is read by name below.
                  query.setName("al");
                  int startResult = query.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pc.initBody(query, startResult);

                     try {
                        do {
                           pc.write("select * from admin_log where belongto=");
                           pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[5])));
                           // Newest first, at most 100 rows; older entries for the same admin are
                           // not shown.
                           pc.write(" order by id desc limit 0,100");
                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        query.doCatch(e);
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
                  ((PageContextImpl)pc).reuse(query);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n");
            // The Change Log table, header included, is written only when there is at least one
            // log row.
            if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[23])), 0.0D) > 0) {
               pc.write("\r\n<br><b>Change Log</b>\r\n<table class=trb width=350>\r\n<tr align=center class=table_row0>\r\n<td>&nbsp;Admin&nbsp;</td><td>&nbsp;Server datetime&nbsp;</td><td>&nbsp;Details&nbsp;</td></tr>\r\n");
               // The loop saves the query's current row for this request, walks rows 1 to
               // recordcount, and during the walk makes the row's columns readable as plain
               // variables (admin, datetime, notes).
               lucee.runtime.type.Query query = pc.getQuery("al");
               int id = pc.getId();
               int currentrow = query.getCurrentrow(id);
               if (query.getRecordcount() > 0) {
                  int startRow = 1;
                  NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
                  // addQuery is what lets admin, datetime and notes resolve to the current row's
                  // columns; removeQuery in finally undoes it.
                  pc.us().addQuery(query);
                  int row = startRow - 1;

                  try {
                     while (iterator.isValid(row + 1) && query.go(iterator.current(), id)) {
                        row = iterator.current();
                        pc.write("\r\n<tr class=table_row1 valign=top><td class=smallfont nowrap>&nbsp;<font color=gray>");
                        pc.write(Caster.toString(pc.us().get(this.keys[24])));
                        pc.write("&nbsp;</font></td><td class=smallfont nowrap><font color=gray>&nbsp;");
                        // The datetime column is shown as date over time.
                        pc.write(DateFormat.call(pc, pc.us().get(this.keys[25]), "yyyy-mm-dd"));
                        pc.write("&nbsp;<br>&nbsp;");
                        pc.write(TimeFormat.call(pc, pc.us().get(this.keys[25]), "hh:mm tt"));
                        pc.write("&nbsp;</font></td><td class=smallfont nowrap width=99%><font color=gray>");
                        // Notes are written without escaping, so the "<br>" separators stored from
                        // LOGMSG show as line breaks.
                        pc.write(Caster.toString(pc.us().get(this.keys[26])));
                        pc.write("</font></td></tr>\r\n");
                     }
                  } finally {
                     // Restores the saved row position, drops the query from variable lookup and
                     // returns the iterator, even when a write throws.
                     query.go(currentrow, id);
                     pc.us().removeQuery();
                     NumberIterator.release(iterator);
                  }
               }

               pc.write("\r\n</table>\r\n");
            }

            pc.write("\r\n\t");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n\r\n\r\n");
      } else {
         pc.write("\r\n");
         pc.outputStart();

         try {
            Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_admin.cfm:224");

            try {
               query.hasBody(true);
               query.setDatasource(pc.us().get(this.keys[6]));
               query.setName("get");
               int startResult = query.doStartTag();
               if (startResult != Tag.SKIP_BODY) {
                  pc.initBody(query, startResult);

                  try {
                     do {
                        // Rows are sorted by several flag columns in descending order, so
                        // higher-level admins come first.
                        pc.write("select * from admin order by gcadminflag desc,ucadminflag desc,gcmflag desc,ucmflag desc,gc_betaadminflag desc,uc_betaadminflag desc");
                     } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                     query.doCatch(e);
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
               ((PageContextImpl)pc).reuse(query);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
         pc.outputStart();

         try {
            pc.write("\r\n");
            // RC is set to 0 here.
            pc.us().set(this.keys[27], ConstantsDouble._0);
            pc.write("\r\n<table class=trb>\r\n<tr class=table_row0 align=center><td rowspan=2>UserName</td><td rowspan=2>Name</td><td rowspan=999><img src=i/sp_.gif width=2></td><td colspan=4>Admin</td>\r\n\r\n<td rowspan=999><img src=i/sp_.gif width=2></td><td width=1% rowspan=2>&nbsp;Last&nbsp;<br>&nbsp;Accessed&nbsp;</td></tr>\r\n<tr class=table_row0 align=center><td width=1%>GC</td><td width=1%>UC</td><td width=1%>UC2</td><td width=1%>DO</td>\r\n\r\n</tr>\r\n\r\n");
            // The list query "get" is walked with the same save, iterate and restore pattern as
            // the change log.
            lucee.runtime.type.Query query = pc.getQuery("get");
            int id = pc.getId();
            int currentrow = query.getCurrentrow(id);
            if (query.getRecordcount() > 0) {
               int startRow = 1;
               NumberIterator iterator = NumberIterator.load(startRow, query.getRecordcount());
               pc.us().addQuery(query);
               int row = startRow - 1;

               try {
                  while (iterator.isValid(row + 1) && query.go(iterator.current(), id)) {
                     row = iterator.current();
                     pc.write("\r\n\r\n<tr><td nowrap>&nbsp;<a href=i.cfm?");
                     // Each username links to this page with eid set to that row's id, which opens
                     // the single-admin branch.
                     pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[4]))));
                     pc.write("f=admin_admin&eid=");
                     pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                     pc.write(">");
                     // A username that contains "empty" or is blank shows as a gray "Empty"
                     // instead of the real text.
                     if (Operator.ct(pc.us().get(this.keys[14]), "empty") || Operator.compare(pc.us().get(this.keys[14]), "") == 0) {
                        pc.write("<font color=gray>Empty</font>");
                     } else {
                        // Inactive accounts (activeflag 0) are shown in gray.
                        if (Operator.compare(pc.us().get(this.keys[15]), 0.0D) == 0) {
                           pc.write("<font color=gray>");
                        }

                        pc.write(Caster.toString(pc.us().get(this.keys[14])));
                     }

                     pc.write(" ");
                     // "(c)" marks accounts with a non-empty publisher code.
                     if (Operator.compare(Len.call(pc, pc.us().get(this.keys[19])), 0.0D) > 0) {
                        pc.write("<font class=smallfont>(c)</font>");
                     }

                     pc.write("</a>&nbsp;</td><td nowrap>");
                     // The name cell is gray for inactive accounts and for the same empty-username
                     // rows.
                     if (Operator.compare(pc.us().get(this.keys[15]), 0.0D) == 0 || Operator.ct(pc.us().get(this.keys[14]), "empty") || Operator.compare(pc.us().get(this.keys[14]), "") == 0) {
                        pc.write("<font color=gray>");
                     }

                     pc.write("&nbsp;");
                     // Replace is called without a scope argument, so only the first "(" is
                     // wrapped in the colored font.
                     pc.write(Replace.call(pc, Caster.toString(pc.us().get(KeyConstants._NAME)), "(", "<font color=#efca92>("));
                     pc.write("&nbsp;</td>\r\n\r\n<td align=center>&nbsp;");
                     // For each area level, 0 and above is shown as the number and a negative
                     // level shows as ".", matching the "Disabled" (-1) choice in the detail form.
                     if (Operator.compare(pc.us().get(this.keys[10]), 0.0D) >= 0) {
                        pc.write(Caster.toString(pc.us().get(this.keys[10])));
                     } else {
                        pc.write(".");
                     }

                     pc.write("&nbsp;</td><td align=center>&nbsp;");
                     if (Operator.compare(pc.us().get(this.keys[11]), 0.0D) >= 0) {
                        pc.write(Caster.toString(pc.us().get(this.keys[11])));
                     } else {
                        pc.write(".");
                     }

                     pc.write("&nbsp;</td>\r\n\r\n<td align=center>&nbsp;");
                     if (Operator.compare(pc.us().get(this.keys[12]), 0.0D) >= 0) {
                        pc.write(Caster.toString(pc.us().get(this.keys[12])));
                     } else {
                        pc.write(".");
                     }

                     pc.write("&nbsp;</td>\r\n\r\n<td align=center>&nbsp;");
                     if (Operator.compare(pc.us().get(this.keys[13]), 0.0D) >= 0) {
                        pc.write(Caster.toString(pc.us().get(this.keys[13])));
                     } else {
                        pc.write(".");
                     }

                     pc.write("&nbsp;</td>\r\n\r\n\r\n\r\n\r\n\r\n<td align=center nowrap>&nbsp;<font color=gray>");
                     // The days-ago line appears only for active accounts that have a last access
                     // value.
                     if (Operator.compare(Len.call(pc, pc.us().get(this.keys[28])), 0.0D) > 0 && Operator.compare(pc.us().get(this.keys[15]), 1.0D) == 0) {
                        pc.write("<font color=silver>");
                        // Example: a last access 20 days before now gives DateDiff 20, above 14,
                        // so the line turns red; 14 or fewer stays silver.
                        if (Operator.compare(DateDiff.call(pc, "d", Caster.toDate(pc.us().get(this.keys[28]), pc.getTimeZone()), Now.call(pc)), 14.0D) > 0) {
                           pc.write("<font color=red>");
                        }

                        // DateDiff is counted again here for the text, then formatted with the
                        // mask and trimmed, for example "20 days ago".
                        pc.write(Trim.call(pc, NumberFormat.call(pc, Caster.toRef(DateDiff.call(pc, "d", Caster.toDate(pc.us().get(this.keys[28]), pc.getTimeZone()), Now.call(pc))), "_,_,_,_,_,_")));
                        pc.write(" days ago</font><br>");
                     }

                     // The time and date of the last access are written for every row, whether or
                     // not the days-ago line was shown.
                     pc.write("<font color=gray><i>");
                     pc.write(TimeFormat.call(pc, pc.us().get(this.keys[28]), "hh:mm tt"));
                     pc.write(" ");
                     pc.write(DateFormat.call(pc, pc.us().get(this.keys[28]), "dd/mm/yy"));
                     pc.write("</i>&nbsp;</font></td></tr>\r\n");
                  }
               } finally {
                  query.go(currentrow, id);
                  pc.us().removeQuery();
                  NumberIterator.release(iterator);
               }
            }

            pc.write("\r\n</table>\r\n");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      }

      pc.write("\r\n");
      return null;
   }

   private final void initKeys() {
      // The array's order is its contract: call reads by index, so moving, inserting or removing a
      // name shifts every later index and makes call read the wrong variable.
      this.keys = new Collection.Key[]{KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("GAME"), KeyImpl.intern("CHECKNO"), KeyImpl.intern("CHECKCHAR"), KeyImpl.intern("RANURL"), KeyImpl.intern("EID"), KeyImpl.intern("DS_GC"), KeyImpl.intern("DOQUERY"), KeyImpl.intern("LOGMSG"), KeyImpl.intern("BREAKFLAG"), KeyImpl.intern("GCADMINFLAG"), KeyImpl.intern("UCADMINFLAG"), KeyImpl.intern("UC2ADMINFLAG"), KeyImpl.intern("DOADMINFLAG"), KeyImpl.intern("NIC"), KeyImpl.intern("ACTIVEFLAG"), KeyImpl.intern("EMAIL"), KeyImpl.intern("PASSWORD"), KeyImpl.intern("PARTNERID"), KeyImpl.intern("PUBLISHERCODE"), KeyImpl.intern("USERNAME"), KeyImpl.intern("USERID"), KeyImpl.intern("TEMPPASSWORD"), KeyImpl.intern("AL"), KeyImpl.intern("ADMIN"), KeyImpl.intern("DATETIME"), KeyImpl.intern("NOTES"), KeyImpl.intern("RC"), KeyImpl.intern("LASTACCESS")};
   }

   /**
    * The page declares no functions (the constructor sets an empty function list), so there is no
    * function body to dispatch to and null is returned.
    */
   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * The page starts no threads, so there is nothing to run here.
    */
   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * No function has declared default arguments, so the caller's default is handed back unchanged.
    */
   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * initKeys has to run before call is ever used, because every lookup in call reads keys.
    */
   public f_admin_admin_cfm$cf(PageSource ps) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   /**
    * A fixed constant that the runtime reads through this method.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   /**
    * Returns its own new empty array and does not read the imports field.
    */
   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   /**
    * The source's size and timestamps are fixed constants; no method here reads them.
    */
   public final long getSourceLastModified() {
      return 1584228738786L;
   }

   public final long getSourceLength() {
      return 18985L;
   }

   public final long getCompileTime() {
      return 1586913141741L;
   }

   /**
    * A fixed constant returned to the runtime.
    */
   public final int getHash() {
      return -1858676889;
   }
}
