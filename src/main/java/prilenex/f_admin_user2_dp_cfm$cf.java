/*
 * Renders an admin page for a points log kept in the user_donate table. It works in one of two
 * modes, chosen by the request. Two checks run first: a request without IHASRUNFLAG gets a message
 * and is aborted, and a session ADMINFLAG below 5 is aborted with no output. With no url.uid and
 * ADMINFLAG of 9 or more, the page searches every player's entries by empire ID and transaction
 * name, 50 at a time. Otherwise it shows one player's entries joined with user_donate2, and at
 * level 9 or more it can first append an adjustment row and its admin note. Both modes page by
 * posting the last shown id back through a hidden form.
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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.URLEncodedFormat;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class whose call() renders the whole response for each request; the key table built by the
 * constructor is shared by every call.
 */
public final class f_admin_user2_dp_cfm$cf extends PageImpl {
   /**
    * Interned scope and column names that call() addresses by index; the order set in initKeys is
    * what those indexes rely on.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;
   private final ImportDefintion[] imports = new ImportDefintion[0];

   /**
    * These metadata getters return constants fixed in the class and compute nothing at runtime.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1587757913464L;
   }

   public final long getSourceLength() {
      return 11566L;
   }

   public final long getCompileTime() {
      return 1587757981609L;
   }

   public final int getHash() {
      return 1030921296;
   }

   /**
    * Writes all output through pc and returns null on every path that does not abort. Early exits
    * throw Abort exceptions, so everything after a failed check is skipped.
    */
   public final Object call(PageContext pc) throws Throwable {
      // ParameterExists returns a boolean, which compares equal to "NO" only when it is false.
      // This branch therefore runs only when no IHASRUNFLAG variable is visible to this request.
      if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") != 0 ? false : true) {
         pc.outputStart();

         try {
            pc.write("Direct access violation");
         } finally {
            pc.outputEnd();
         }

         // The tag is borrowed from the page context with use() and must be handed back by reuse()
         // in the finally, even when the abort exception is thrown.
         Abort cftag1 = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_dp.cfm:1");

         try {
            cftag1.doStartTag();
            // A cfabort end tag returns SKIP_PAGE, which is turned into a page-scope Abort
            // exception; that exception is what stops the rest of call() from running.
            if (cftag1.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(cftag1);
         }
      }

      // the page needs admin level 5; level 9 may search all logs and adjust balances
      boolean belowAccessLevel;
      // Operator.compare against 5.0 is negative only when ADMINFLAG is lower, so 4 makes
      // belowAccessLevel true while 5 or 9 make it false.
      if (!(Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0D) >= 0)) {
         belowAccessLevel = true;
      } else {
         belowAccessLevel = false;
      }

      // Unlike the first guard, this abort writes nothing, so a session below level 5 gets an
      // empty page.
      if (belowAccessLevel) {
         Abort cftag2 = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_dp.cfm:1");

         try {
            cftag2.doStartTag();
            if (cftag2.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(cftag2);
         }
      }

      pc.write("\r\n\r\n");
      // CHECKNO and CHECKCHAR hold field names as scope.name strings. They are set before the
      // include below, so they are already in place when that page runs inline and shares these
      // variables.
      pc.us().set(this.keys[1], "url.uid,form.belongto,url.belongto,form.next,form.n2,form.next2");
      pc.write("\r\n");
      pc.us().set(this.keys[2], "form.name,url.name,form.notes,form.n1");
      pc.write("\r\n");
      // The include runs at this point; if it aborts, nothing after it is written.
      pc.doInclude("s_check.cfm", false);
      pc.write("\r\n\r\n");
      // Search mode needs both conditions: url.uid must be absent and ADMINFLAG must be at least
      // 9. A level-5 admin without url.uid, or any admin with url.uid, falls to the single-player
      // branch.
      if ((Operator.compare(ParameterExists.call(pc, "url.UID"), "NO") != 0 ? false : true) && (Operator.compare(pc.sessionScope().get(this.keys[0]), 9.0D) < 0 ? false : true)) {
         pc.write("\r\n\r\n");
         pc.outputStart();

         try {
            pc.write("<b>Donation Points Log</b> - <a href=i.cfm?");
            // RANURL goes through urlPart and is placed ahead of f=. The Refresh link keeps the
            // current f and fixes game to uc.
            pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
            pc.write("f=");
            pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            pc.write("&game=uc>Refresh</a> <br><br>");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n\r\n");
         // Copying url.belongto and url.name into the form scope, trimmed, lets GET links such as
         // the transaction links below drive the same filters as the search form. Everything after
         // this point reads only the form scope.
         if (ParameterExists.call(pc, "url.BELONGTO")) {
            pc.formScope().set(this.keys[4], Trim.call(pc, Caster.toString(pc.urlScope().get(this.keys[4]))));
         }

         pc.write("\r\n");
         if (ParameterExists.call(pc, "url.NAME")) {
            pc.formScope().set(KeyConstants._NAME, Trim.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._NAME))));
         }

         pc.write("\r\n\r\n");
         pc.outputStart();

         try {
            // Every query here follows the same tag life cycle: doStartTag, initBody unless
            // SKIP_BODY, body writes that build the SQL text, doAfterBody deciding on a repeat,
            // doCatch for failures, popBody when buffered, doFinally, then doEndTag. This result
            // is stored as u.
            Query cftag3 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_dp.cfm:15");

            try {
               cftag3.hasBody(true);
               cftag3.setDatasource(pc.us().get(this.keys[5]));
               cftag3.setName("u");
               int cftag3_doStartTag = cftag3.doStartTag();
               if (cftag3_doStartTag != Tag.SKIP_BODY) {
                  // initBody installs the body writer, so the SQL text written below becomes the
                  // query's body instead of page output.
                  pc.initBody(cftag3, cftag3_doStartTag);

                  try {
                     while(true) {
                        // Base query. id>0 lets each optional filter simply start with "and". nic
                        // comes from a correlated subquery on user, so a belongto without a
                        // matching user row yields a null nic.
                        pc.write("select id,belongto, (select nic from `user` where `user`.id=belongto) as nic,datetime,name,amount1,amount2,donate from user_donate where id>0 ");
                        // Name filter applies only when form.name is non-blank after trimming and
                        // contains neither an apostrophe nor a comma. For example, gift adds "and
                        // name like '%gift%'", while O'Neil adds nothing and every entry is
                        // listed.
                        if (ParameterExists.call(pc, "form.NAME") && (Operator.compare(Len.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME)))), 0.0D) <= 0 ? false : true) && (Operator.nct(pc.formScope().get(KeyConstants._NAME), "'") && Operator.nct(pc.formScope().get(KeyConstants._NAME), ","))) {
                           pc.write("and name like '%");
                           pc.writePSQ(Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME))));
                           pc.write("%'");
                        }

                        // Empire filter requires a non-blank value that IsNumeric accepts and that
                        // has no comma. For example, 123 adds "and belongto=123", while abc or 1,2
                        // is ignored without any message.
                        if (ParameterExists.call(pc, "form.BELONGTO") && (Operator.compare(Len.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[4])))), 0.0D) <= 0 ? false : true) && (IsNumeric.call(pc, pc.formScope().get(this.keys[4])) && Operator.nct(pc.formScope().get(this.keys[4]), ","))) {
                           pc.write("and belongto=");
                           pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[4])));
                        }

                        pc.write(" ");
                        // form.next carries the smallest id shown on the previous page, so "and
                        // id<next" continues the descending listing from there.
                        if (ParameterExists.call(pc, "form.NEXT") && IsNumeric.call(pc, pc.formScope().get(this.keys[6])) && Operator.nct(pc.formScope().get(this.keys[6]), ",")) {
                           pc.write("and id<");
                           pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[6])));
                        }

                        // Newest first, at most 50 rows per page.
                        pc.write(" order by id desc limit 50");
                        // Leaves the loop unless the tag asks for the body to be evaluated again.
                        if (cftag3.doAfterBody() != IterationTag.EVAL_BODY_AGAIN) {
                           break;
                        }
                     }
                  } catch (Throwable t) {
                     // Any error while building the SQL goes to doCatch, which decides whether it
                     // propagates.
                     cftag3.doCatch(t);
                  } finally {
                     // Only a start result other than EVAL_BODY_INCLUDE pushed a body writer in
                     // initBody, so only then is it popped.
                     if (cftag3_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     cftag3.doFinally();
                  }
               }

               // doEndTag runs the collected SQL; a SKIP_PAGE result ends the request the same way
               // cfabort does.
               if (cftag3.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(cftag3);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n");
         pc.outputStart();

         try {
            pc.write("\r\n");
            // RC numbers the table rows so each gets a distinct element id. It restarts at 0 here,
            // and the header row takes 1.
            pc.us().set(this.keys[7], ConstantsDouble._0);
            pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row1><form action=i.cfm?");
            pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
            pc.write("f=");
            pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            pc.write("&game=");
            // The search form posts back to the same f with the session's GAME. Its action carries
            // no uid, so the next request stays in search mode.
            pc.write(Caster.toString(pc.sessionScope().get(this.keys[8])));
            pc.write(" method=post><td align=right>&nbsp;Empire ID&nbsp;</td><td><input type=text name=belongto size=10 class=pic ");
            // Echoes the last search values into the inputs, trimmed, so a repeated search keeps
            // its criteria.
            if (ParameterExists.call(pc, "form.BELONGTO")) {
               pc.write("value=\"");
               pc.write(Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[4]))));
               pc.write("\"");
            }

            pc.write("></td><td rowspan=2>&nbsp;<input type=submit value=\" Search \" class=pic>&nbsp;</td></tr>\r\n" + "<tr class=table_row1><td align=right>&nbsp;Transaction&nbsp;</td><td><input type=text name=name size=20 class=pic ");
            if (ParameterExists.call(pc, "form.NAME")) {
               pc.write("value=\"");
               pc.write(Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME))));
               pc.write("\"");
            }

            pc.write("></td></tr>\r\n</table></form</td></tr></table>&nbsp;<br>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
            pc.us().set(this.keys[7], Operator.plusRef(pc.us().get(this.keys[7]), ConstantsDouble._1));
            // Row ids are n_20 followed by RC: RC 1 gives n_201 and the first data row gets n_202.
            // NLcso and NLcso2 receive that same id on mouse over and mouse out.
            pc.write("\r\n<tr class=table_row0 align=center id=\"n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("\" onmouseover=\"NLcso('n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("');\" onmouseout=\"NLcso2('n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("');\"><td width=1% class=fs>&nbsp;Date&nbsp;</td><td class=fs>&nbsp;Player&nbsp;</td><td width=200 class=fs>&nbsp;Transaction&nbsp;</td><td width=50 class=fs>&nbsp;Change&nbsp;</td><td width=50 class=fs>&nbsp;Balance&nbsp;</td><td width=50 class=fs>&nbsp;Transferable&nbsp;</td></tr>\r\n");
            // When u has zero rows, the loop is skipped and a single Empty row is written instead.
            if (!(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0D) <= 0)) {
               pc.write("\r\n\t");
               // The loop walks rows 1..recordcount of u. startRow is saved so the finally can put
               // the query's cursor back.
               lucee.runtime.type.Query loopQuery = pc.getQuery("u");
               int loopId = pc.getId();
               int startRow = loopQuery.getCurrentrow(loopId);
               if ((loopQuery.getRecordcount() > 0)) {
                  int startIndex = 1;
                  int recordCount = loopQuery.getRecordcount();
                  // NumberIterator.load yields an iterator over 1..recordCount; release in the
                  // finally returns it.
                  NumberIterator iterator = NumberIterator.load(startIndex, recordCount);
                  // addQuery registers u for the loop. removeQuery in the finally must undo this,
                  // so later lookups do not see the loop's row.
                  pc.us().addQuery(loopQuery);

                  try {
                     int index;
                     // The update part stores the current row's ID in LASTID after each row. Once
                     // the loop ends, LASTID holds the id of the last row shown, which the
                     // descending order makes the smallest: ids 900 down to 851 leave LASTID at
                     // 851.
                     for(index = startIndex - 1; iterator.isValid(index + 1) && loopQuery.go(iterator.current(), loopId); pc.us().set(this.keys[14], pc.us().get(KeyConstants._ID))) {
                        index = iterator.current();
                        pc.write("\r\n\t");
                        pc.us().set(this.keys[7], Operator.plusRef(pc.us().get(this.keys[7]), ConstantsDouble._1));
                        pc.write("\r\n<tr class=table_row1 align=right id=\"n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[7])));
                        pc.write("\" onmouseover=\"NLcso('n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[7])));
                        pc.write("');\" onmouseout=\"NLcso2('n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[7])));
                        pc.write("');\"><td nowrap class=fs>&nbsp;");
                        // DATETIME is split into a date and a gray HH:mm time in the same cell.
                        pc.write(DateFormat.call(pc, pc.us().get(this.keys[9]), "yyyy-mm-dd"));
                        pc.write(" <font color=gray>");
                        pc.write(TimeFormat.call(pc, pc.us().get(this.keys[9]), "HH:mm"));
                        // The player link goes back to this f with nic and uid taken from the
                        // row's NIC and BELONGTO, so clicking it opens that player's single-player
                        // view.
                        pc.write("&nbsp;</td><td align=left nowrap class=fs>&nbsp;<a href=i.cfm?");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
                        pc.write("f=");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                        pc.write("&game=uc&nic=");
                        pc.write(Caster.toString(pc.us().get(this.keys[10])));
                        pc.write("&uid=");
                        pc.write(Caster.toString(pc.us().get(this.keys[4])));
                        pc.write(">");
                        pc.write(Caster.toString(pc.us().get(this.keys[10])));
                        pc.write("</a>&nbsp;</td><td align=left nowrap class=fs>&nbsp;<a href=i.cfm?");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
                        pc.write("f=");
                        pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
                        pc.write("&game=uc&name=");
                        // The transaction link URL-encodes NAME as a name filter for the query
                        // string, while the link text shows NAME as stored.
                        pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.us().get(KeyConstants._NAME))));
                        pc.write(">");
                        pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                        pc.write("</a>&nbsp;</td><td class=fs>");
                        boolean changeNotPositive;
                        // A zero or negative AMOUNT1, such as -30 or 0, switches the cell to a red
                        // font; 12.5 does not.
                        if (!(Operator.compare(pc.us().get(this.keys[11]), 0.0D) > 0)) {
                           changeNotPositive = true;
                        } else {
                           changeNotPositive = false;
                        }

                        if (changeNotPositive) {
                           pc.write("<font color=red>");
                        }

                        pc.write("&nbsp;");
                        // The mask asks for comma grouping and two decimal places; the balance and
                        // transferable cells use the same mask.
                        pc.write(NumberFormat.call(pc, pc.us().get(this.keys[11]), "_,_,_,_,_,_.00"));
                        pc.write("&nbsp;</td><td class=fs>&nbsp;");
                        pc.write(NumberFormat.call(pc, pc.us().get(this.keys[12]), "_,_,_,_,_,_.00"));
                        pc.write("&nbsp;</td><td class=fs>&nbsp;");
                        pc.write(NumberFormat.call(pc, pc.us().get(this.keys[13]), "_,_,_,_,_,_.00"));
                        pc.write("&nbsp;</td></tr>\r\n\t");
                     }
                  } finally {
                     // Runs even when a row fails: it moves u back to startRow, drops the
                     // registration and returns the iterator.
                     loopQuery.go(startRow, loopId);
                     pc.us().removeQuery();
                     NumberIterator.release(iterator);
                  }
               }

               pc.write("\r\n");
            } else {
               pc.write("\r\n");
               pc.us().set(this.keys[7], Operator.plusRef(pc.us().get(this.keys[7]), ConstantsDouble._1));
               pc.write("\r\n<tr class=table_row1 id=\"n_20");
               pc.write(Caster.toString(pc.us().get(this.keys[7])));
               pc.write("\" onmouseover=\"NLcso('n_20");
               pc.write(Caster.toString(pc.us().get(this.keys[7])));
               pc.write("');\" onmouseout=\"NLcso2('n_20");
               pc.write(Caster.toString(pc.us().get(this.keys[7])));
               pc.write("');\"><td colspan=99 align=center>&nbsp;<br>Empty<br>&nbsp;</td></tr>\r\n");
            }

            pc.write("\r\n</table></td></tr></table>\r\n<font color=gray class=fs>*Shows last 50 transaction only</font><br>\r\n<a href=javascript:history.go(-1); class=smallfont>Previous</a> | ");
            // LASTID exists only if the loop ran at least once, so with no rows the Next text is
            // written without an opening link.
            if (ParameterExists.call(pc, "LASTID")) {
               pc.write("<a href=javascript:document.forms.sfnext.submit(); class=smallfont><i>");
            }

            pc.write("Next</i></a> &nbsp;\r\n");
            if (ParameterExists.call(pc, "LASTID")) {
               // The sfnext form reposts the current filters and puts LASTID into next. For
               // example, LASTID 851 makes the following request add "and id<851".
               pc.write("\r\n<form action=i.cfm?");
               pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
               pc.write("f=admin_user2_dp&game=");
               pc.write(Caster.toString(pc.sessionScope().get(this.keys[8])));
               // Each hidden value is written only when its source exists, otherwise it is left
               // empty. An empty name or belongto then fails the filter checks and adds no
               // condition.
               if (ParameterExists.call(pc, "url.UID")) {
                  pc.write("&uid=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[15])));
               }

               if (ParameterExists.call(pc, "url.NIC")) {
                  pc.write("&nic=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[10])));
               }

               if (ParameterExists.call(pc, "form.BELONGTO")) {
                  pc.write("&belongto=");
                  pc.write(Caster.toString(pc.formScope().get(this.keys[4])));
               }

               pc.write(" method=post name=sfnext>\r\n<input type=hidden name=name value=\"");
               if (ParameterExists.call(pc, "form.NAME")) {
                  pc.write(Caster.toString(pc.formScope().get(KeyConstants._NAME)));
               }

               pc.write("\">\r\n<input type=hidden name=id value=\"");
               if (ParameterExists.call(pc, "url.UID")) {
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[15])));
               }

               pc.write("\">\r\n<input type=hidden name=nic value=\"");
               if (ParameterExists.call(pc, "url.NIC")) {
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[10])));
               }

               pc.write("\">\r\n<input type=hidden name=belongto value=\"");
               if (ParameterExists.call(pc, "form.BELONGTO")) {
                  pc.write(Caster.toString(pc.formScope().get(this.keys[4])));
               }

               pc.write("\">\r\n<input type=hidden name=next value=\"");
               if (ParameterExists.call(pc, "LASTID")) {
                  pc.write(Caster.toString(pc.us().get(this.keys[14])));
               }

               pc.write("\">\r\n\t</form>\r\n");
            }

            pc.write("\r\n");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n\r\n");
      } else {
         // Single-player mode, reached when url.uid is present or ADMINFLAG is below 9. The
         // heading links to admin_user2 for the uid and shows NIC, HTML-escaped, with GAME and
         // uid.
         pc.write("\r\n\r\n");
         pc.outputStart();

         try {
            pc.write("<a href=i.cfm?");
            pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
            pc.write("f=admin_user2&uid=");
            pc.write(Caster.toString(pc.urlScope().get(this.keys[15])));
            pc.write("><b>");
            pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[10]))));
            pc.write(" (");
            pc.write(Caster.toString(pc.sessionScope().get(this.keys[8])));
            pc.write("-");
            pc.write(Caster.toString(pc.urlScope().get(this.keys[15])));
            pc.write(")</b></a> - <a href=i.cfm?");
            pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
            pc.write("f=");
            pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            pc.write("&game=uc&nic=");
            pc.write(URLEncodedFormat.call(pc, Caster.toString(pc.urlScope().get(this.keys[10]))));
            pc.write("&uid=");
            pc.write(Caster.toString(pc.urlScope().get(this.keys[15])));
            pc.write(">Refresh</a> . <a href=javascript:history.go(-1);>Back</a><br><br>");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n");
         Query cftag9;
         // UID is forced to 0 when it is not numeric or contains a space or comma: 12 stays, while
         // 12,3 or abc become 0. Every later query writes it as a bare number.
         if ((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[15])), "NO") != 0 ? false : true) || Operator.ct(pc.urlScope().get(this.keys[15]), " ") || Operator.ct(pc.urlScope().get(this.keys[15]), ",")) {
            pc.urlScope().set(this.keys[15], ConstantsDouble._0);
         }

         // Refresh takes priority over an adjustment. When url.refresh is present, the refresh
         // page is included, ERRORMSG becomes Refreshed, and form.n1 is ignored for this request.
         if (ParameterExists.call(pc, "url.REFRESH")) {
            pc.write("\r\n\t");
            pc.doInclude("f_admin_user2_dp_refresh.cfm", false);
            pc.write("\r\n\t");
            pc.us().set(this.keys[16], "Refreshed");
            pc.write("\r\n");
         } else if (ParameterExists.call(pc, "form.N1")) {
            pc.write("\r\n\t");
            // n1, the adjustment label, and n2, the change, are trimmed back into the form scope,
            // so the length checks and inserts below see the trimmed values.
            pc.formScope().set(this.keys[17], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[17]))));
            pc.write("\r\n\t");
            pc.formScope().set(this.keys[18], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[18]))));
            pc.write("\r\n\t");
            // An adjustment is written only for ADMINFLAG 9 or more and only when both trimmed n1
            // and n2 are non-empty; otherwise the post changes nothing and the log is just listed.
            if ((Operator.compare(pc.sessionScope().get(this.keys[0]), 9.0D) < 0 ? false : true) && (Operator.compare(Len.call(pc, pc.formScope().get(this.keys[17])), 0.0D) <= 0 ? false : true) && (Operator.compare(Len.call(pc, pc.formScope().get(this.keys[18])), 0.0D) <= 0 ? false : true)) {
               pc.write("\r\n\t");
               if ((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[15])), "NO") != 0 ? false : true) || Operator.ct(pc.urlScope().get(this.keys[15]), " ")) {
                  pc.urlScope().set(this.keys[15], ConstantsDouble._0);
               }

               pc.write("\r\n\t\t");
               pc.outputStart();

               try {
                  // u here holds only the player's newest entry, which is the starting point for
                  // the new running values.
                  Query cftag5 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_dp.cfm:62");

                  try {
                     cftag5.hasBody(true);
                     cftag5.setDatasource(pc.us().get(this.keys[5]));
                     cftag5.setName("u");
                     int cftag5_doStartTag = cftag5.doStartTag();
                     if (cftag5_doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(cftag5, cftag5_doStartTag);

                        try {
                           do {
                              // limit 0,1 with the descending id order keeps a single row, the
                              // latest one.
                              pc.write("select datetime,name,amount1,amount2,donate from user_donate where belongto=");
                              pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[15])));
                              pc.write(" order by id desc limit 0,1");
                           } while(cftag5.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           cftag5.doCatch(t);
                        } finally {
                           if (cftag5_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           cftag5.doFinally();
                        }
                     }

                     if (cftag5.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cftag5);
                  }
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
               // With no earlier entry, both running values start at 0. Otherwise they take
               // AMOUNT2 and DONATE from u's first row, which is the newest.
               if (!(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0D) != 0)) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[19], ConstantsDouble._0);
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[20], ConstantsDouble._0);
                  pc.write("\r\n\t\t");
               } else {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[19], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[12]));
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[20], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[13]));
                  pc.write("\r\n\t\t");
               }

               pc.write("\r\n\t\t");
               // The new balance is the previous balance plus n2, so 100 with n2 -30 gives
               // TEMPBALANCE 70.
               pc.us().set(this.keys[19], Operator.plusRef(pc.us().get(this.keys[19]), pc.formScope().get(this.keys[18])));
               pc.write("\r\n\t\t");
               // The transferable amount changes only when tflag was sent with value 1. An
               // unchecked box sends nothing, so TEMPDONATE then keeps its previous value.
               if (ParameterExists.call(pc, "form.TFLAG")) {
                  pc.write("\r\n\t\t\t");
                  if ((Operator.compare(pc.formScope().get(this.keys[21]), 1.0D) != 0 ? false : true)) {
                     pc.write("\r\n\t\t\t\t");
                     pc.us().set(this.keys[20], Operator.plusRef(pc.us().get(this.keys[20]), pc.formScope().get(this.keys[18])));
                     pc.write("\r\n\t\t\t\t");
                     boolean donateNegative;
                     // TEMPDONATE is clamped at 0: DONATE 20 with n2 -30 sums to -10 and becomes
                     // 0. TEMPBALANCE has no such clamp and may go below 0.
                     if ((Operator.compare(pc.us().get(this.keys[20]), 0.0D) >= 0 ? false : true)) {
                        donateNegative = true;
                     } else {
                        donateNegative = false;
                     }

                     if (donateNegative) {
                        pc.write("\r\n\t\t\t\t\t");
                        pc.us().set(this.keys[20], ConstantsDouble._0);
                        pc.write("\r\n\t\t\t\t");
                     }

                     pc.write("\r\n\t\t\t");
                  }

                  pc.write("\r\n\t\t");
               }

               pc.write("\r\n\t\t");
               // Apostrophes and double quotes in notes are replaced with backticks before the
               // note is used in the inserts below.
               if ((Operator.compare(Len.call(pc, pc.formScope().get(this.keys[22])), 0.0D) <= 0 ? false : true)) {
                  pc.write("\r\n\t\t\t");
                  if (Operator.ct(pc.formScope().get(this.keys[22]), "'")) {
                     pc.formScope().set(this.keys[22], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[22])), "'", "`", "ALL"));
                  }

                  pc.write("\r\n\t\t\t");
                  if (Operator.ct(pc.formScope().get(this.keys[22]), "\"")) {
                     pc.formScope().set(this.keys[22], Replace.call(pc, Caster.toString(pc.formScope().get(this.keys[22])), "\"", "`", "ALL"));
                  }

                  pc.write("\r\n\t\t");
               }

               pc.write("\r\n\t\t");
               pc.outputStart();

               try {
                  cftag9 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_dp.cfm:83");

                  try {
                     cftag9.hasBody(true);
                     cftag9.setDatasource(pc.us().get(this.keys[5]));
                     int cftag9_doStartTag = cftag9.doStartTag();
                     if (cftag9_doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(cftag9, cftag9_doStartTag);

                        try {
                           do {
                              // The new row stores the uid, the current time, the label after
                              // "Adjustment : ", the change as AMOUNT1, the new balance as AMOUNT2
                              // and the transferable value as DONATE.
                              pc.write("insert into user_donate (belongto,datetime,name,amount1,amount2,donate)\r\n" + "\t\t values (");
                              pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[15])));
                              pc.write(",");
                              // Now supplies the insert time, converted to text for the datetime
                              // column.
                              pc.writePSQ(Caster.toString(Now.call(pc)));
                              pc.write(",'Adjustment : ");
                              pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[17])));
                              pc.write("',");
                              pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[18])));
                              pc.write(",");
                              pc.writePSQ(Caster.toString(pc.us().get(this.keys[19])));
                              pc.write(",");
                              pc.writePSQ(Caster.toString(pc.us().get(this.keys[20])));
                              pc.write(")");
                           } while(cftag9.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           cftag9.doCatch(t);
                        } finally {
                           if (cftag9_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           cftag9.doFinally();
                        }
                     }

                     if (cftag9.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cftag9);
                  }
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
               pc.outputStart();

               try {
                  cftag9 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_dp.cfm:85");

                  try {
                     cftag9.hasBody(true);
                     cftag9.setDatasource(pc.us().get(this.keys[5]));
                     cftag9.setName("ud");
                     int cftag9_doStartTag = cftag9.doStartTag();
                     if (cftag9_doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(cftag9, cftag9_doStartTag);

                        try {
                           do {
                              // The inserted row's id is found as the player's newest entry whose
                              // AMOUNT2 equals the new balance, so this query must run right after
                              // the insert; its result is ud.
                              pc.write("select id from user_donate where belongto=");
                              pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[15])));
                              pc.write(" and amount2=");
                              pc.writePSQ(Caster.toString(pc.us().get(this.keys[19])));
                              pc.write(" order by id desc limit 0,1");
                           } while(cftag9.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           cftag9.doCatch(t);
                        } finally {
                           if (cftag9_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           cftag9.doFinally();
                        }
                     }

                     if (cftag9.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cftag9);
                  }
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
               pc.outputStart();

               try {
                  cftag9 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_dp.cfm:86");

                  try {
                     cftag9.hasBody(true);
                     cftag9.setDatasource(pc.us().get(this.keys[5]));
                     int cftag9_doStartTag = cftag9.doStartTag();
                     if (cftag9_doStartTag != Tag.SKIP_BODY) {
                        pc.initBody(cftag9, cftag9_doStartTag);

                        try {
                           do {
                              // notes appears in both the column list and the values only when
                              // non-empty, under the same length test, so the two lists always
                              // have matching counts.
                              pc.write("insert into user_donate2 (id,admin");
                              if ((Operator.compare(Len.call(pc, pc.formScope().get(this.keys[22])), 0.0D) <= 0 ? false : true)) {
                                 pc.write(",notes");
                              }

                              pc.write(") values (");
                              // id comes from ud, which links this row to the user_donate entry
                              // just found.
                              pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(this.keys[23]), KeyConstants._ID)));
                              pc.write(",'");
                              // admin is the first 10 characters of the session USERNAME; the note
                              // below is cut to 40 characters.
                              pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(this.keys[24])), 10.0D));
                              pc.write("'");
                              if ((Operator.compare(Len.call(pc, pc.formScope().get(this.keys[22])), 0.0D) <= 0 ? false : true)) {
                                 pc.write(",'");
                                 pc.writePSQ(Left.call(pc, Caster.toString(pc.formScope().get(this.keys[22])), 40.0D));
                                 pc.write("'");
                              }

                              pc.write(")");
                           } while(cftag9.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable t) {
                           cftag9.doCatch(t);
                        } finally {
                           if (cftag9_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           cftag9.doFinally();
                        }
                     }

                     if (cftag9.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(cftag9);
                  }
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t");
            }

            pc.write("\r\n");
         }

         pc.write("\r\n\r\n");
         pc.outputStart();

         try {
            // Runs on every single-player request after any refresh or adjustment, so the listing
            // and balance already include a new adjustment.
            cftag9 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_dp.cfm:90");

            try {
               cftag9.hasBody(true);
               cftag9.setDatasource(pc.us().get(this.keys[5]));
               cftag9.setName("u");
               int cftag9_doStartTag = cftag9.doStartTag();
               if (cftag9_doStartTag != Tag.SKIP_BODY) {
                  pc.initBody(cftag9, cftag9_doStartTag);

                  try {
                     do {
                        // The left join keeps entries that have no user_donate2 row; for those,
                        // ADMIN and NOTES are empty.
                        pc.write("select a.id,a.datetime,a.name,a.amount1,a.amount2,a.donate,b.admin,b.notes from user_donate a left join user_donate2 b on a.id=b.id where a.belongto=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[15])));
                        pc.write(" ");
                        // form.next2 pages this listing the same way form.next pages the search
                        // list, using the smallest id shown so far.
                        if (ParameterExists.call(pc, "form.NEXT2") && IsNumeric.call(pc, pc.formScope().get(this.keys[25])) && Operator.nct(pc.formScope().get(this.keys[25]), ",")) {
                           pc.write("and a.id<");
                           pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[25])));
                        }

                        // Up to 25000 rows are fetched, and the loop below renders every one of
                        // them.
                        pc.write(" order by a.id desc limit 0,25000");
                     } while(cftag9.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                  } catch (Throwable t) {
                     cftag9.doCatch(t);
                  } finally {
                     if (cftag9_doStartTag != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                     }

                     cftag9.doFinally();
                  }
               }

               if (cftag9.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(cftag9);
            }
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
         // The displayed balance is AMOUNT2 of u's first, newest row, or 0 when the player has no
         // entries.
         if (!(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0D) != 0)) {
            pc.write("\r\n\t");
            pc.us().set(this.keys[19], ConstantsDouble._0);
            pc.write("\r\n");
         } else {
            pc.write("\r\n\t");
            pc.us().set(this.keys[19], pc.get(pc.us().getCollection(KeyConstants._U), this.keys[12]));
            pc.write("\r\n");
         }

         pc.write("\r\n\r\n\r\n");
         pc.outputStart();

         try {
            pc.write("\r\n<font color=yellow>Balance : $ ");
            pc.write(NumberFormat.call(pc, pc.us().get(this.keys[19]), "_,_,_,_,_,_.00"));
            pc.write("</font><br><br>\r\n\r\n");
            // Only level 9 or more sees the search and adjustment forms; lower levels see just the
            // balance and the listing.
            if (Operator.compare(pc.sessionScope().get(this.keys[0]), 9.0D) < 0 ? false : true) {
               pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n<tr class=table_row1><form action=i.cfm?");
               pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
               pc.write("f=");
               pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
               pc.write("&game=");
               pc.write(Caster.toString(pc.sessionScope().get(this.keys[8])));
               // This search form keeps uid and nic in its action when they are in the URL, so
               // posting it stays in single-player mode.
               if (ParameterExists.call(pc, "url.UID")) {
                  pc.write("&uid=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[15])));
               }

               if (ParameterExists.call(pc, "url.NIC")) {
                  pc.write("&nic=");
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[10])));
               }

               pc.write(" method=post><td align=right>&nbsp;Empire ID&nbsp;</td><td><input type=text name=belongto size=10 class=pic ");
               if (ParameterExists.call(pc, "form.BELONGTO")) {
                  pc.write("value=\"");
                  pc.write(Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[4]))));
                  pc.write("\"");
               }

               pc.write("></td><td rowspan=2>&nbsp;<input type=submit value=\" Search \" class=pic>&nbsp;</td></tr>\r\n" + "<tr class=table_row1><td align=right>&nbsp;Transaction&nbsp;</td><td><input type=text name=name size=10 class=pic ");
               if (ParameterExists.call(pc, "form.NAME")) {
                  pc.write("value=\"");
                  pc.write(Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME))));
                  pc.write("\"");
               }

               pc.write("></td></tr>\r\n</table></form</td></tr></table>&nbsp;<br>\r\n");
               // RC starts at 0 here so the header row below takes 1.
               pc.us().set(this.keys[7], ConstantsDouble._0);
               pc.write("\r\n<table><tr><form action=i.cfm?");
               pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
               pc.write("f=");
               pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(KeyConstants._F))));
               pc.write("&game=");
               pc.write(Caster.toString(pc.sessionScope().get(this.keys[8])));
               pc.write("&nic=");
               pc.write(Caster.toString(pc.urlScope().get(this.keys[10])));
               pc.write("&uid=");
               pc.write(Caster.toString(pc.urlScope().get(this.keys[15])));
               // The adjustment form posts n1 (at most 20 characters), n2 (at most 10), tflag and
               // notes (at most 40) back to this page with nic and uid. The ReCalulate link sends
               // refresh=1 instead.
               pc.write(" method=post><td align=center>Adjustment: <input type=text size=20 maxlength=20 class=pic name=n1> <font class=fsg>...</font> Change: <input type=text name=n2 size=5 maxlength=10 class=pic> point(s)<br><a href=i.cfm?");
               pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
               pc.write("f=admin_user2_dp&game=uc&uid=");
               pc.write(Caster.toString(pc.urlScope().get(this.keys[15])));
               pc.write("&nic=");
               pc.write(Caster.toString(pc.urlScope().get(this.keys[10])));
               pc.write("&refresh=1>ReCalulate</a> <font class=fsg>...</font> <input type=checkbox name=tflag value=1> Transferable <font class=fsg>...</font> Notes: <input type=text size=20 maxlength=40 class=pic name=notes> <font class=fsg>...</font> <input type=submit value=\" Update \" class=pic></td></tr></form></table><br>");
            }

            pc.write("\r\n\r\n");
            pc.us().set(this.keys[7], Operator.plusRef(pc.us().get(this.keys[7]), ConstantsDouble._1));
            pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n" + "<tr class=table_row0 align=center id=\"n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("\" onmouseover=\"NLcso('n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("');\" onmouseout=\"NLcso2('n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[7])));
            pc.write("');\"><td width=1% class=fs>&nbsp;Date&nbsp;</td><td width=200 class=fs>&nbsp;Transaction&nbsp;</td><td width=50 class=fs>&nbsp;Change&nbsp;</td><td width=50 class=fs>&nbsp;Balance&nbsp;</td><td width=50 class=fs>&nbsp;Transf&nbsp;<br>&nbsp;erable&nbsp;</td><td class=fs>&nbsp;Admin&nbsp;</td><td class=fs>&nbsp;Notes&nbsp;</td></tr>\r\n");
            if (!(Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0D) <= 0)) {
               pc.write("\r\n\t");
               lucee.runtime.type.Query loopQuery = pc.getQuery("u");
               int loopId = pc.getId();
               int startRow = loopQuery.getCurrentrow(loopId);
               if ((loopQuery.getRecordcount() > 0)) {
                  int startIndex = 1;
                  int recordCount = loopQuery.getRecordcount();
                  NumberIterator iterator = NumberIterator.load(startIndex, recordCount);
                  pc.us().addQuery(loopQuery);

                  try {
                     int index;
                     // After each row, LASTID2 takes that row's ID, so it ends as the smallest id
                     // shown and feeds next2 in the paging form.
                     for(index = startIndex - 1; iterator.isValid(index + 1) && loopQuery.go(iterator.current(), loopId); pc.us().set(this.keys[27], pc.us().get(KeyConstants._ID))) {
                        // index tracks the iterator so the loop condition can test the next row
                        // number.
                        index = iterator.current();
                        pc.write("\r\n\t");
                        pc.us().set(this.keys[7], Operator.plusRef(pc.us().get(this.keys[7]), ConstantsDouble._1));
                        pc.write("\r\n<tr class=table_row1 align=right id=\"n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[7])));
                        pc.write("\" onmouseover=\"NLcso('n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[7])));
                        pc.write("');\" onmouseout=\"NLcso2('n_20");
                        pc.write(Caster.toString(pc.us().get(this.keys[7])));
                        pc.write("');\"><td nowrap class=fs>&nbsp;");
                        pc.write(DateFormat.call(pc, pc.us().get(this.keys[9]), "yyyy-mm-dd"));
                        pc.write(" <font color=gray>");
                        pc.write(TimeFormat.call(pc, pc.us().get(this.keys[9]), "HH:mm"));
                        pc.write("&nbsp;</td><td align=left nowrap class=fs>&nbsp;");
                        // Entries whose NAME contains Adjust, including those this page inserts,
                        // get a brown font.
                        if (Operator.ct(pc.us().get(KeyConstants._NAME), "Adjust")) {
                           pc.write("<font color=#976d0d>");
                        }

                        pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                        pc.write("&nbsp;</td><td class=fs>");
                        boolean changeNotPositive;
                        if (!(Operator.compare(pc.us().get(this.keys[11]), 0.0D) > 0)) {
                           changeNotPositive = true;
                        } else {
                           changeNotPositive = false;
                        }

                        if (changeNotPositive) {
                           pc.write("<font color=red>");
                        }

                        pc.write("&nbsp;");
                        pc.write(NumberFormat.call(pc, pc.us().get(this.keys[11]), "_,_,_,_,_,_.00"));
                        pc.write("&nbsp;</td><td class=fs>");
                        boolean balanceNotPositive;
                        // A zero or negative balance is shown red, like a non-positive change.
                        if (!(Operator.compare(pc.us().get(this.keys[12]), 0.0D) > 0)) {
                           balanceNotPositive = true;
                        } else {
                           balanceNotPositive = false;
                        }

                        if (balanceNotPositive) {
                           pc.write("<font color=red>");
                        }

                        pc.write("&nbsp;");
                        pc.write(NumberFormat.call(pc, pc.us().get(this.keys[12]), "_,_,_,_,_,_.00"));
                        pc.write("&nbsp;</td><td class=");
                        boolean donateNotPositive;
                        // A transferable amount of 0 or less uses the gray class fsg instead of
                        // fs.
                        if (!(Operator.compare(pc.us().get(this.keys[13]), 0.0D) > 0)) {
                           donateNotPositive = true;
                        } else {
                           donateNotPositive = false;
                        }

                        if (donateNotPositive) {
                           pc.write("fsg");
                        } else {
                           pc.write("fs");
                        }

                        pc.write(">&nbsp;");
                        pc.write(NumberFormat.call(pc, pc.us().get(this.keys[13]), "_,_,_,_,_,_.00"));
                        pc.write("&nbsp;</td><td class=fsg>&nbsp;");
                        // ADMIN and NOTES come from the joined user_donate2 row and are blank when
                        // no row matched.
                        pc.write(Caster.toString(pc.us().get(this.keys[26])));
                        pc.write("&nbsp;</td><td class=fsg nowrap>&nbsp;");
                        pc.write(Caster.toString(pc.us().get(this.keys[22])));
                        pc.write("&nbsp;</td></tr>\r\n\t");
                     }
                  } finally {
                     // Restores u's cursor and removes the registration even if a row fails, then
                     // returns the iterator.
                     loopQuery.go(startRow, loopId);
                     pc.us().removeQuery();
                     NumberIterator.release(iterator);
                  }
               }

               pc.write("\r\n");
            } else {
               pc.write("\r\n");
               pc.us().set(this.keys[7], Operator.plusRef(pc.us().get(this.keys[7]), ConstantsDouble._1));
               pc.write("\r\n<tr class=table_row1 id=\"n_20");
               pc.write(Caster.toString(pc.us().get(this.keys[7])));
               pc.write("\" onmouseover=\"NLcso('n_20");
               pc.write(Caster.toString(pc.us().get(this.keys[7])));
               pc.write("');\" onmouseout=\"NLcso2('n_20");
               pc.write(Caster.toString(pc.us().get(this.keys[7])));
               pc.write("');\"><td colspan=99 align=center>&nbsp;<br>Empty<br>&nbsp;</td></tr>\r\n");
            }

            pc.write("\r\n</table></td></tr></table>\r\n<font color=gray class=fs>*Shows last 50 transaction only</font><br>\r\n" + "<a href=javascript:history.go(-1); class=smallfont>Previous</a> | ");
            // LASTID2 exists only when rows were listed. The sfnext form then reposts uid, nic and
            // the filters with next2 set to it, so LASTID2 851 gives "and a.id<851".
            if (ParameterExists.call(pc, "LASTID2")) {
               pc.write("<a href=javascript:document.forms.sfnext.submit(); class=smallfont><i>");
            }

            pc.write("Next</i></a> &nbsp;\r\n");
            if (ParameterExists.call(pc, "LASTID2")) {
               pc.write("\r\n<form action=i.cfm?");
               pc.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pc.urlScope().get(this.keys[3]))));
               pc.write("f=admin_user2_dp&game=");
               pc.write(Caster.toString(pc.sessionScope().get(this.keys[8])));
               pc.write("&uid=");
               pc.write(Caster.toString(pc.urlScope().get(this.keys[15])));
               pc.write("&nic=");
               pc.write(Caster.toString(pc.urlScope().get(this.keys[10])));
               if (ParameterExists.call(pc, "form.BELONGTO")) {
                  pc.write("&belongto=");
                  pc.write(Caster.toString(pc.formScope().get(this.keys[4])));
               }

               pc.write(" method=post name=sfnext>\r\n<input type=hidden name=name value=\"");
               if (ParameterExists.call(pc, "form.NAME")) {
                  pc.write(Caster.toString(pc.formScope().get(KeyConstants._NAME)));
               }

               pc.write("\">\r\n<input type=hidden name=id value=\"");
               if (ParameterExists.call(pc, "url.UID")) {
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[15])));
               }

               pc.write("\">\r\n<input type=hidden name=nic value=\"");
               if (ParameterExists.call(pc, "url.NIC")) {
                  pc.write(Caster.toString(pc.urlScope().get(this.keys[10])));
               }

               pc.write("\">\r\n<input type=hidden name=belongto value=\"");
               if (ParameterExists.call(pc, "form.BELONGTO")) {
                  pc.write(Caster.toString(pc.formScope().get(this.keys[4])));
               }

               pc.write("\">\r\n<input type=hidden name=next2 value=\"");
               if (ParameterExists.call(pc, "LASTID2")) {
                  pc.write(Caster.toString(pc.us().get(this.keys[27])));
               }

               pc.write("\">\r\n\t</form>\r\n");
            }

            pc.write("\r\n");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n\r\n");
      }

      pc.write("\r\n");
      return null;
   }

   /**
    * The page declares no functions or threads, so this hook returns null and threadCall does
    * nothing; udfs is set to an empty array in the constructor.
    */
   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * Returns the supplied default unchanged.
    */
   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Index order is part of call()'s contract: keys[0] is ADMINFLAG, keys[4] BELONGTO, keys[15]
    * UID, keys[19] TEMPBALANCE and keys[27] LASTID2. Inserting a name shifts every later index.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("CHECKNO"), KeyImpl.intern("CHECKCHAR"), KeyImpl.intern("RANURL"), KeyImpl.intern("BELONGTO"), KeyImpl.intern("DS"), KeyImpl.intern("NEXT"), KeyImpl.intern("RC"), KeyImpl.intern("GAME"), KeyImpl.intern("DATETIME"), KeyImpl.intern("NIC"), KeyImpl.intern("AMOUNT1"), KeyImpl.intern("AMOUNT2"), KeyImpl.intern("DONATE"), KeyImpl.intern("LASTID"), KeyImpl.intern("UID"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("N1"), KeyImpl.intern("N2"), KeyImpl.intern("TEMPBALANCE"), KeyImpl.intern("TEMPDONATE"), KeyImpl.intern("TFLAG"), KeyImpl.intern("NOTES"), KeyImpl.intern("UD"), KeyImpl.intern("USERNAME"), KeyImpl.intern("NEXT2"), KeyImpl.intern("ADMIN"), KeyImpl.intern("LASTID2")};
   }

   /**
    * initKeys must run here because call() indexes keys directly and would fail on a null array;
    * the page source is then attached for the runtime.
    */
   public f_admin_user2_dp_cfm$cf(PageSource ps) {
      this.initKeys();
      this.udfs = new UDFProperties[0];
      super.setPageSource(ps);
   }
}
