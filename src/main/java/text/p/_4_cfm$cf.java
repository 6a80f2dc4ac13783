/*
 * Shows a user their five research levels r_1 to r_5 and a form for redistributing them, and saves
 * a valid redistribution. The page first loads the current levels into the query "get" and sums
 * them into RESLEVEL. On a POST that carries R_1 it trims and validates the five form fields, and
 * the outcome is kept in ERRORMSG. A non-empty ERRORMSG redraws the form with any message. An
 * empty one runs a batch of SQL that stores the new levels and logs an event, then copies the
 * levels into the session. All visible text comes from application variables whose names end in
 * the XW value.
 */
package text.p;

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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;

/**
 * Page object that the runtime creates with its PageSource and runs through call; its only working
 * state is the key table built in the constructor.
 */
public final class _4_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports;
   /**
    * Positional table of interned keys, read everywhere by index (0 XW, 1 DS, 2 USERID, 3
    * RESLEVEL, 4 to 8 R_1 to R_5, 9 ERRORMSG, 10 TEMPTOTAL, 11 FRF, 12 RANURL, 13 R_PROJECT, 14
    * SERVER), so inserting or reordering entries shifts every lookup.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   public _4_cfm$cf(PageSource source) {
      // Keys must exist before call runs, because every scope access in call indexes this array.
      this.initKeys();
      this.imports = new ImportDefintion[0];
      // An empty UDF table, which matches udfCall, threadCall and udfDefaultValue having nothing
      // to dispatch.
      this.udfs = new UDFProperties[0];
      this.setPageSource(source);
   }

   /**
    * This and the following getters return fixed metadata values to the runtime; none of them is
    * computed from the page.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1584230482232L;
   }

   public final long getSourceLength() {
      return 5456L;
   }

   public final long getCompileTime() {
      return 1586422981634L;
   }

   public final int getHash() {
      return 200821322;
   }

   /**
    * Writes the whole response in one pass: the heading, the load query, validation when the form
    * was posted, and then either the form or the save step.
    */
   public final Object call(PageContext pc) throws Throwable {
      // Opens an output block that the outermost finally closes, so the block is balanced even
      // when a query aborts the page.
      pc.outputStart();

      try {
         pc.write("\r\n<b>");
         // Each text is looked up by building a variable name such as "application.langc884_" plus
         // the XW value and evaluating it.
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc884_" + Caster.toString(pc.us().get(this.keys[0]))})));
         pc.write("</b>\r\n<br><br>\r\n");
         pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd362_" + Caster.toString(pc.us().get(this.keys[0]))})));
         pc.write("\r\n\r\n");
         pc.outputStart();

         try {
            // The query tag is borrowed from the page context's pool and always handed back
            // through reuse in the finally block.
            Query loadQuery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/4.cfm:6");

            try {
               loadQuery.hasBody(true);
               // The datasource comes from the variable DS, and the name "get" is what the later
               // expressions "get.r_1" through "get.r_5" read.
               loadQuery.setDatasource(pc.us().get(this.keys[1]));
               loadQuery.setName("get");
               // Follows the JSP tag protocol: the body, which is the SQL text, is written only
               // unless doStartTag returns SKIP_BODY, and it is repeated while doAfterBody asks
               // for EVAL_BODY_AGAIN.
               int __cfmlflow = loadQuery.doStartTag();
               if (__cfmlflow != Tag.SKIP_BODY) {
                  pc.initBody(loadQuery, __cfmlflow);

                  try {
                     do {
                        pc.write("select r_1,r_2,r_3,r_4,r_5 from `user` where id=");
                        // The session USERID picks the single user row whose levels are loaded.
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                     } while (loadQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable e) {
                     loadQuery.doCatch(e);
                  } finally {
                     // A body buffer was pushed by initBody only when the body was not included
                     // directly, so it is popped only in that case.
                     if (__cfmlflow != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     loadQuery.doFinally();
                  }
               }

               // SKIP_PAGE from the tag stops the rest of the page through an Abort.
               if (loadQuery.doEndTag() == Tag.SKIP_PAGE) {
                  throw Abort.newInstance(Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(loadQuery);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
         // RESLEVEL is the sum of the five stored levels, for example 3+2+0+1+4 gives 10, and a
         // redistribution must keep this total.
         pc.us().set(this.keys[3], Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[4]), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[5])), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[6])), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[7])), pc.get(pc.us().getCollection(KeyConstants._GET), this.keys[8])));
         pc.write("\r\n\r\n");
         // A single space means "form not submitted yet". It is non-empty, so the form is still
         // drawn, but it trims to empty, so no error box appears.
         pc.us().set(this.keys[9], " ");
         pc.write("\r\n");
         // Only the presence of form.R_1 is checked; the other four fields are assumed to arrive
         // with it.
         if (ParameterExists.call(pc, "form.R_1")) {
            pc.write("\r\n\t");
            if (true) {
               // Fields are trimmed first so that surrounding whitespace neither fails the numeric
               // test nor reaches the SQL.
               pc.formScope().set(this.keys[4], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[4]))));
               pc.formScope().set(this.keys[5], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[5]))));
               pc.formScope().set(this.keys[6], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[6]))));
               pc.formScope().set(this.keys[7], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[7]))));
               pc.formScope().set(this.keys[8], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[8]))));
               // A blank field becomes 0 here, so an empty input counts as level zero rather than
               // failing validation.
               if (Operator.compare(pc.formScope().get(this.keys[4]), "") == 0) {
                  pc.formScope().set(this.keys[4], ConstantsDouble._0);
               }

               if (Operator.compare(pc.formScope().get(this.keys[5]), "") == 0) {
                  pc.formScope().set(this.keys[5], ConstantsDouble._0);
               }

               if (Operator.compare(pc.formScope().get(this.keys[6]), "") == 0) {
                  pc.formScope().set(this.keys[6], ConstantsDouble._0);
               }

               if (Operator.compare(pc.formScope().get(this.keys[7]), "") == 0) {
                  pc.formScope().set(this.keys[7], ConstantsDouble._0);
               }

               if (Operator.compare(pc.formScope().get(this.keys[8]), "") == 0) {
                  pc.formScope().set(this.keys[8], ConstantsDouble._0);
               }

               // each level must be a whole number from 0 to 9999, and the levels must add up to the current total
               if (Operator.compare(pc.us().get(this.keys[3]), 0.0D) == 0) {
                  // The else-if chain stops at the first problem and stores only that message. A
                  // stored total of zero is reported before any field is checked, and then fields
                  // R_1 to R_5 are checked in order.
                  pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langd363_" + Caster.toString(pc.us().get(this.keys[0]))}));
               } else if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(this.keys[4])), "NO") == 0 || Operator.ct(pc.formScope().get(this.keys[4]), ",") || Operator.ct(pc.formScope().get(this.keys[4]), ".") || Operator.compare(pc.formScope().get(this.keys[4]), 0.0D) < 0) {
                  pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langc885_" + Caster.toString(pc.us().get(this.keys[0]))}));
               } else if (Operator.compare(pc.formScope().get(this.keys[4]), 9999.0D) > 0) {
                  pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langc886_" + Caster.toString(pc.us().get(this.keys[0]))}));
               } else if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(this.keys[5])), "NO") == 0 || Operator.ct(pc.formScope().get(this.keys[5]), ",") || Operator.ct(pc.formScope().get(this.keys[5]), ".") || Operator.compare(pc.formScope().get(this.keys[5]), 0.0D) < 0) {
                  pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langc885_" + Caster.toString(pc.us().get(this.keys[0]))}));
               } else if (Operator.compare(pc.formScope().get(this.keys[5]), 9999.0D) > 0) {
                  pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langc886_" + Caster.toString(pc.us().get(this.keys[0]))}));
               } else if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(this.keys[6])), "NO") == 0 || Operator.ct(pc.formScope().get(this.keys[6]), ",") || Operator.ct(pc.formScope().get(this.keys[6]), ".") || Operator.compare(pc.formScope().get(this.keys[6]), 0.0D) < 0) {
                  pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langc885_" + Caster.toString(pc.us().get(this.keys[0]))}));
               } else if (Operator.compare(pc.formScope().get(this.keys[6]), 9999.0D) > 0) {
                  pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langc886_" + Caster.toString(pc.us().get(this.keys[0]))}));
               } else if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(this.keys[7])), "NO") == 0 || Operator.ct(pc.formScope().get(this.keys[7]), ",") || Operator.ct(pc.formScope().get(this.keys[7]), ".") || Operator.compare(pc.formScope().get(this.keys[7]), 0.0D) < 0) {
                  pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langc885_" + Caster.toString(pc.us().get(this.keys[0]))}));
               } else if (Operator.compare(pc.formScope().get(this.keys[7]), 9999.0D) > 0) {
                  pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langc886_" + Caster.toString(pc.us().get(this.keys[0]))}));
               } else if (Operator.compare(IsNumeric.call(pc, pc.formScope().get(this.keys[8])), "NO") == 0 || Operator.ct(pc.formScope().get(this.keys[8]), ",") || Operator.ct(pc.formScope().get(this.keys[8]), ".") || Operator.compare(pc.formScope().get(this.keys[8]), 0.0D) < 0) {
                  pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langc885_" + Caster.toString(pc.us().get(this.keys[0]))}));
               } else if (Operator.compare(pc.formScope().get(this.keys[8]), 9999.0D) > 0) {
                  pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langc886_" + Caster.toString(pc.us().get(this.keys[0]))}));
               } else {
                  // This point is reached only when all five fields are whole numbers from 0 to
                  // 9999, and their sum goes into TEMPTOTAL.
                  pc.us().set(this.keys[10], Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(pc.formScope().get(this.keys[4]), pc.formScope().get(this.keys[5])), pc.formScope().get(this.keys[6])), pc.formScope().get(this.keys[7])), pc.formScope().get(this.keys[8])));
                  // With a stored total of 10, the input 5,5,0,0,0 sums to 10 and is accepted,
                  // while 5,5,0,0,1 sums to 11 and gets langd364.
                  if (Operator.compare(pc.us().get(this.keys[10]), pc.us().get(this.keys[3])) != 0) {
                     pc.us().set(this.keys[9], Evaluate.call(pc, new Object[]{"application.langd364_" + Caster.toString(pc.us().get(this.keys[0]))}));
                  } else {
                     // An empty ERRORMSG is the only value that selects the save branch below.
                     pc.us().set(this.keys[9], "");
                  }
               }
            }

            pc.write("\r\n");
         }

         pc.write("\r\n<div align=center>\r\n");
         // ERRORMSG has three states: " " before submission, a message after a failed check, and
         // "" after a successful check.
         if (Operator.compare(pc.us().get(this.keys[9]), "") != 0) {
            pc.write("\r\n");
            // The red box appears only for a real message; the single-space state skips it but
            // still draws the form.
            if (Operator.compare(Trim.call(pc, Caster.toString(pc.us().get(this.keys[9]))), "") != 0) {
               pc.write("<br><br><table width=250 style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
               pc.write(Caster.toString(pc.us().get(this.keys[9])));
               pc.write("</td></tr></table></td></tr></table>");
            }

            pc.write("\r\n<br><br><br><br>\r\n");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd365_" + Caster.toString(pc.us().get(this.keys[0]))})));
            pc.write(" <b>");
            // Shows the stored total that the new levels must add up to.
            pc.write(Caster.toString(pc.us().get(this.keys[3])));
            pc.write("</b>\r\n<br><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=60% align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><form action=\"");
            // The form posts back to the address in FRF, followed by the url values RANURL, f and
            // id, each HTML-escaped before being written into the attribute.
            pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.us().get(this.keys[11]))));
            pc.write("?");
            pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[12]))));
            pc.write("f=");
            pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._F))));
            pc.write("&amp;id=");
            pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._ID))));
            pc.write("\" method=post><td>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc887_" + Caster.toString(pc.us().get(this.keys[0]))})));
            pc.write("<br>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langc888_" + Caster.toString(pc.us().get(this.keys[0]))})));
            pc.write("</td><td>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd366_" + Caster.toString(pc.us().get(this.keys[0]))})));
            pc.write("</td><td width=1%>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd367_" + Caster.toString(pc.us().get(this.keys[0]))})));
            pc.write("</td></tr>\r\n");
            // one input row per infrastructure level, i from 1 to 5
            double start = 1.0D;
            double end = 5.0D;
            double step = 1.0D;
            boolean ascending = step > 0.0D;
            if (step != 0.0D) {
               VariableReference iRef = VariableInterpreter.getVariableReference(pc, "i");
               iRef.set(start);

               // The condition covers both directions of the step, and with start 1, end 5 and
               // step 1 it runs for i = 1, 2, 3, 4, 5.
               while(ascending ? !(start > end) : start >= end) {
                  pc.write("\r\n<tr class=tb1><td align=right>");
                  // The row label is read from application.infrastructure_research_<i>_name, so
                  // each of the five levels needs such a variable.
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.infrastructure_research_" + Caster.toString(pc.us().get(KeyConstants._I)) + "_name"})));
                  pc.write("&nbsp;</td><td align=right>");
                  // Shows the stored level from the query, for example "get.r_3" when i is 3,
                  // which is also the input's initial value.
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"get.r_" + Caster.toString(pc.us().get(KeyConstants._I))})));
                  pc.write("&nbsp;</td><td><input type=text size=5 length=3 name=r_");
                  // The input is named r_<i>, which matches the form fields R_1 to R_5 checked on
                  // the next submission.
                  pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
                  pc.write(" value=\"");
                  pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"get.r_" + Caster.toString(pc.us().get(KeyConstants._I))})));
                  pc.write("\" class=pic></td></tr>\r\n");
                  // The loop variable is advanced and also written back to the page variable i,
                  // which the row body reads through the variables scope.
                  iRef.set(start += step);
               }
            }

            pc.write("\r\n</table></td></tr></table>\r\n<br>\r\n<input type=submit value=\" ");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd368_" + Caster.toString(pc.us().get(this.keys[0]))})));
            pc.write(" \"></form>\r\n<br><br>\r\n");
         } else {
            // This is the success path: the confirmation text is written before the data is saved.
            pc.write("\r\n\t<br><br><table width=250 style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd369_" + Caster.toString(pc.us().get(this.keys[0]))})));
            pc.write("</td></tr></table></td></tr></table><br><br><br><br>\r\n\t");
            // Removes url.id from the comma-separated session list R_PROJECT at the position that
            // ListFind reports, and this updated list is what the update statement stores.
            pc.sessionScope().set(this.keys[13], ListDeleteAt.call(pc, Caster.toString(pc.sessionScope().get(this.keys[13])), ListFind.call(pc, Caster.toString(pc.sessionScope().get(this.keys[13])), Caster.toString(pc.urlScope().get(KeyConstants._ID)), ","), ","));
            pc.write("\r\n\t");
            pc.outputStart();

            try {
               // Issues a second query with no name, which holds several statements in one body
               // and so depends on the datasource accepting multiple statements.
               Query saveQuery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/text/p/4.cfm:70");

               try {
                  saveQuery.hasBody(true);
                  saveQuery.setDatasource(pc.us().get(this.keys[1]));
                  int __cfmlflow = saveQuery.doStartTag();
                  if (__cfmlflow != Tag.SKIP_BODY) {
                     pc.initBody(saveQuery, __cfmlflow);

                     try {
                        do {
                           pc.write("\r\n\t\tdelete from project_user where userid=");
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                           pc.write(" and project=");
                           // url.id is cast to a whole number with 0 as the fallback, so a
                           // non-numeric id becomes project 0.
                           pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(KeyConstants._ID), 0L)));
                           pc.write(";\r\n\t\tupdate `user` set r_1=");
                           pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[4])));
                           pc.write(", r_2=");
                           pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[5])));
                           pc.write(", r_3=");
                           pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[6])));
                           pc.write(", r_4=");
                           pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[7])));
                           pc.write(", r_5=");
                           pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[8])));
                           // r_project is written between single quotes because it is a list
                           // string, unlike the numeric level columns.
                           pc.write(",r_project='");
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[13])));
                           pc.write("' where id=");
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                           pc.write(";\r\n\t\tdelete from project_user where userid=");
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                           // The event table name is "events" followed by the last character of
                           // USERID and then the session SERVER value; for example, user 1234 on
                           // server "a" writes to events4a.
                           pc.write(" and project=4;\r\n\t\tinsert into events");
                           pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[2])), 1.0));
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[14])));
                           pc.write(" (userid, datetime,type,name) values (");
                           pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[2])));
                           pc.write(", ");
                           // The event time is the current time formatted as an ODBC date-time
                           // value.
                           pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                           // The event is recorded with type 9 and a fixed English text.
                           pc.write(",9,'Infrastructure levels has been redistributed !')");
                        } while (saveQuery.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        saveQuery.doCatch(e);
                     } finally {
                        if (__cfmlflow != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        saveQuery.doFinally();
                     }
                  }

                  if (saveQuery.doEndTag() == Tag.SKIP_PAGE) {
                     throw Abort.newInstance(Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(saveQuery);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t");
            if (true) {
               // The session copies of R_1 to R_5 are updated only after the save query, so they
               // match the values just written.
               pc.sessionScope().set(this.keys[4], pc.formScope().get(this.keys[4]));
               pc.sessionScope().set(this.keys[5], pc.formScope().get(this.keys[5]));
               pc.sessionScope().set(this.keys[6], pc.formScope().get(this.keys[6]));
               pc.sessionScope().set(this.keys[7], pc.formScope().get(this.keys[7]));
               pc.sessionScope().set(this.keys[8], pc.formScope().get(this.keys[8]));
            }

            pc.write("\r\n");
         }

         pc.write("\r\n");
      } finally {
         // Closes the output block opened at the start of call.
         pc.outputEnd();
      }

      pc.write("\r\n");
      return null;
   }

   /**
    * Nothing here can be dispatched because the page declares no UDFs, so null is returned.
    */
   public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
      return null;
   }

   /**
    * There are no thread bodies to run.
    */
   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * No arguments are declared, so the caller's default is returned unchanged.
    */
   public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * The key order fixes the indices used throughout call, so a new key must be appended to the
    * end of the array.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("XW"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("RESLEVEL"), KeyImpl.intern("R_1"), KeyImpl.intern("R_2"), KeyImpl.intern("R_3"), KeyImpl.intern("R_4"), KeyImpl.intern("R_5"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("TEMPTOTAL"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("R_PROJECT"), KeyImpl.intern("SERVER")};
   }
}
