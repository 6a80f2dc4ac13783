/*
 * Serves an admin page that shows a date-range form and, after the form is posted, a tab-separated
 * listing from one of two statistics tables. The only entry point, call, first checks the
 * IHASRUNFLAG parameter and the session MFLAG value, and it aborts with a short message if either
 * check fails. It then writes the form, filling each field from the posted value or from a date
 * relative to today. When form.DATETIME2 exists, it builds SQL inside a borrowed cfquery tag and
 * prints each returned row in a textarea. Every scope, column and query-name lookup goes through
 * the keys table, which the constructor fills before call can run.
 */
package prilenex;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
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
 * The class holds no per-request state. Everything that call reads or writes for a request goes
 * through its PageContext argument, and the fields carry only the fixed key table and the empty
 * import and function arrays.
 */
public final class f_admin_marketing_report_cfm$cf extends PageImpl {
  /**
   * Interned lookup keys, used by position. Index 0 is the session flag, 1 the URL value placed in
   * the form action, 2 to 4 the form fields, and 5 the datasource variable. Indexes 6 to 159 are
   * the report 1 columns, 160 to 348 the report 2 columns, and 349 the second query's name. Index
   * 2 also matches the datetime1 alias in both select lists. Inserting or removing an entry shifts
   * every later index that call uses.
   */
  private Collection.Key[] keys;
  /**
   * Set to an empty array in the constructor; the page declares no imports.
   */
  private final ImportDefintion[] imports;
  private CIPage[] subs;

  /**
   * initKeys runs first so that keys is filled before call can index it. udfs, a field that
   * PageImpl supplies, is set to an empty array because the page defines no functions, which
   * matches udfCall below returning null.
   */
  public f_admin_marketing_report_cfm$cf(PageSource source) {
    initKeys();
    this.imports = new ImportDefintion[0];
    this.udfs = new UDFProperties[0];
    // Binds this instance to the page source that the runtime passes in; the constructor takes no
    // other input.
    setPageSource(source);
  }
  /**
   * The getters from here through getHash return constants fixed in the class and read no state;
   * call does not use any of them.
   */
  public final long getVersion() {
    return -3667992527742311643L; }
  /**
   * Returns a new empty array on each call, so callers get no import definitions and cannot change
   * the imports field through the result.
   */
  public final ImportDefintion[] getImportDefintions() { return new ImportDefintion[0]; } public final long getSourceLastModified() {
    return 1584228706070L; } public final long getSourceLength() {
    return 11119L; } public final long getCompileTime() {
    return 1587760942987L; } public final int getHash() {
    return 611863568;
  } public final Object call(PageContext pc) throws Throwable {
    // the page must be reached through the including page, with MFLAG of at least 9
    if ((Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) ||
      Operator.compare(pc.sessionScope().get(this.keys[0]), 9.0D) < 0) {
      // Reached when ParameterExists reports IHASRUNFLAG absent, because its false result compares
      // equal to "NO", or when the session MFLAG is below 9. For example, an MFLAG of 8 gives a
      // compare result below 0 and lands here, while 9 gives 0 and passes.
      pc.outputStart();
      try {
        // This message is the only text written before the abort. The outputEnd in the finally
        // keeps the start and end calls paired even if the write throws.
        pc.write("Direct access violation");
      } finally {
        pc.outputEnd();
      } 
      // The abort tag is borrowed from the page context's tag pool through use. The reuse in the
      // finally below returns it to the pool even when the abort exception is thrown.
      Abort tag = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 
          0, "/var/www/html/ucc/prilenex/f_admin_marketing_report.cfm:1");
      try {
        tag.doStartTag();
        // A SKIP_PAGE result from doEndTag becomes a page-scoped Abort exception, which leaves
        // call before any of the form or report is written.
        if (tag.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
      } finally {
        ((PageContextImpl) pc).reuse(tag);
      } 
    } 

    // Reached only when the guard passed, or when the abort tag's doEndTag did not return
    // SKIP_PAGE.
    pc.write("\r\n\r\n");
    // This outputStart is closed by the outputEnd in the last finally of call. Every way out of
    // the report code, including an exception from a query, therefore ends the output block it
    // opened.
    pc.outputStart();
    try {
      pc.write("<b>Marketing Report</b><br><br>\r\n\r\n<table cellspacing=1 cellpadding=1 border=0 class=table_back>\r\n<form action=i.cfm?");
      // The RANURL URL value is HTML-encoded and placed right after "i.cfm?" and before
      // "f=admin_marketing_report". No separator is written between the two, so the action URL is
      // exactly the encoded value followed by that text.
      pc.write(encodeAttr(Caster.toString(pc.urlScope().get(this.keys[1]))));
      pc.write("f=admin_marketing_report method=post>\r\n<tr class=table_row1><td align=right>&nbsp;Datetime&nbsp;>= </td><td> <input type=text name=datetime1 value=\"");
      // A posted DATETIME1 is echoed back encoded, so the user's entry survives the round trip. On
      // first load the field instead defaults to three days before now. For example, if today is
      // day 10 of a month, the default is day 7.
      if (ParameterExists.call(pc, "form.DATETIME1")) {
        pc.write(encodeAttr(Caster.toString(pc.formScope().get(this.keys[2]))));
      } else {
        // In DateFormat, mm is the month, so this writes a four-digit year, a two-digit month and
        // a two-digit day joined by dashes. The result holds only digits and dashes, which is why
        // this branch writes it without encodeAttr.
        pc.write(DateFormat.call(pc, DateAdd.call(pc, "d", -3.0D, Now.call(pc)), "yyyy-mm-dd"));
      } 

      pc.write("\" size=12 class=pic><br><font class=smallfont color=gray>&nbsp;Format: yyyy-mm-dd</td></tr>\r\n<tr class=table_row1><td align=right>&nbsp;Datetime&nbsp;<</td><td>  <input type=text name=datetime2 value=\"");
      // A posted DATETIME2 is echoed back encoded. Otherwise the field defaults to one day after
      // now.
      if (ParameterExists.call(pc, "form.DATETIME2")) {
        pc.write(encodeAttr(Caster.toString(pc.formScope().get(this.keys[3]))));
      } else {
        // With both defaults and report 1, the window starts at midnight three days back and ends
        // at midnight tomorrow. That covers four whole days: if today is day 10, rows from days 7,
        // 8, 9 and 10 qualify.
        pc.write(DateFormat.call(pc, DateAdd.call(pc, "d", 1.0D, Now.call(pc)), "yyyy-mm-dd"));
      } 
      pc.write("\"size=12 class=pic><br><font class=smallfont color=gray>&nbsp;Format: yyyy-mm-dd</td></tr>\r\n<tr class=table_row1><td align=right>&nbsp;Report&nbsp;</td><td><select name=report class=pic>\r\n<option value=\"\">Select</option>\r\n<option value=report1 ");
      // An option is marked selected only when form.REPORT exists and equals that option's value.
      // After a post the list keeps the chosen report, and on first load no option carries
      // selected, so the browser shows the leading "Select" entry.
      if ((ParameterExists.call(pc, "form.REPORT") && (Operator.compare(pc.formScope().get(this.keys[4]), "report1") == 0))) {
        pc.write("selected");
      }
      pc.write(">Report 1</option>\r\n<option value=report2 ");
      if ((ParameterExists.call(pc, "form.REPORT") && (Operator.compare(pc.formScope().get(this.keys[4]), "report2") == 0))) {
        pc.write("selected");
      }
      pc.write(">Report 2</option>\r\n</select></td></tr>\r\n\r\n<tr class=table_Row1><td></td><td><input type=submit value=\"List\"></td></tr>\r\n</form></table>\r\n<br><br>\r\n\r\n");
      // Results appear only after a post. The form always sends its datetime2 input, even when
      // empty, so form.DATETIME2 exists once the form has been submitted.
      if (ParameterExists.call(pc, "form.DATETIME2")) {
        pc.write("\r\n");
        // The "Select" option posts an empty report value, which matches neither branch. In that
        // case only blank lines follow the form and no query runs.
        if ((Operator.compare(pc.formScope().get(this.keys[4]), "report1") == 0)) {
          pc.write("\r\n");
          pc.outputStart();
          try {
            // The query tag is borrowed from the tag pool and returned by the reuse in the
            // matching finally. A pooled instance must not escape this block.
            Query tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 
                0, "/var/www/html/ucc/prilenex/f_admin_marketing_report.cfm:21");
            try {
              // hasBody(true) is set before doStartTag because the SQL statement is produced as
              // the tag's body, not passed as an attribute.
              tag.hasBody(true);
              // Both report queries take their datasource from the DS_GC variable, looked up
              // through pc.us().
              tag.setDatasource(pc.us().get(this.keys[5]));
              // The result is stored under the name c. getQuery("c") reads it after the tag
              // finishes, so these two names must stay in step.
              tag.setName("c");
              // A SKIP_BODY result means the body, and with it the SQL text, is not evaluated. Any
              // other result makes initBody route the pc.write calls below into the tag's body
              // instead of the page.
              int doStartTag = tag.doStartTag();
              if (doStartTag != Tag.SKIP_BODY) {
                pc.initBody(tag, doStartTag);
                try {
                  // Each pass writes the full statement into the body, and the loop repeats only
                  // while doAfterBody returns EVAL_BODY_AGAIN.
                  do {
                    // The select list starts with two aliases of the same datetime column. Later,
                    // keys[2] (DATETIME1) reaches this value while the query's columns are in
                    // scope.
                    pc.write("select datetime as datetime1, datetime as datetime2,signup_aw,signup_ea,signup_gc,signup_uc,signup_uc2,gin_aw,gin_ea,gin_gc,gin_uc,gsignup_aw,gsignup_ea,gsignup_gc,gsignup_uc,hit_aw,hit_ea,hit_gc,hit_uc,usage_aw,usage_ea,usage_gc,usage_uc,active_aw,active_ea,active_gc,active_uc,active_uc2,pay_aw,pay_ea,pay_gc,pay_uc,total_aw,total_ea,total_gc,total_uc,total_uc2,cratio1_gc,cratio2_gc,cratio3_gc,cratio4_gc,cratio5_gc,cratio6_gc,cratio1_uc,cratio2_uc,cratio3_uc,cratio4_uc,cratio5_uc,cratio6_uc,active0_gc,active1_gc,active2_gc,active3_gc,active4_gc,active0_uc,active1_uc,active2_uc,total0_gc,total1_gc,total2_gc,total3_gc,total4_gc,total0_uc,total1_uc,total2_uc,pay0_gc,pay1_gc,pay2_gc,pay3_gc,pay4_gc,pay0_uc,pay1_uc,pay2_uc,login_gc,login_uc,login0_gc,login1_gc,login2_gc,login3_gc,login4_gc,login0_uc,login1_uc,login2_uc,cratio10_gc,cratio11_gc,cratio12_gc,cratio13_gc,cratio14_gc,cratio20_gc,cratio21_gc,cratio22_gc,cratio23_gc,cratio24_gc,cratio30_gc,cratio31_gc,cratio32_gc,cratio33_gc,cratio34_gc,cratio40_gc,cratio41_gc,cratio42_gc,cratio43_gc,cratio44_gc,cratio50_gc,cratio51_gc,cratio52_gc,cratio53_gc,cratio54_gc,cratio60_gc,cratio61_gc,cratio62_gc,cratio63_gc,cratio64_gc,cratio10_uc,cratio11_uc,cratio12_uc,cratio20_uc,cratio21_uc,cratio22_uc,cratio30_uc,cratio31_uc,cratio32_uc,cratio40_uc,cratio41_uc,cratio42_uc,cratio50_uc,cratio51_uc,cratio52_uc,cratio60_uc,cratio61_uc,cratio62_uc,usignup_gc,usignup_uc,vr1_gc,vr2_gc,vr3_gc,vr4_gc,vr5_gc,vr1_uc,vr2_uc,vr3_uc,vr4_uc,vr5_uc,vrpay1_gc,vrpay2_gc,vrpay3_gc,vrpay4_gc,vrpay5_gc,vrpay1_uc,vrpay2_uc,vrpay3_uc,vrpay4_uc,vrpay5_uc,uomax_gc,uomax_uc,uomax_ea,uoave_gc,uoave_uc,uoave_ea from stat_report ");
                    // This repeats the outer form.DATETIME2 test, so inside this branch it always
                    // holds and the where clause is always written.
                    if (ParameterExists.call(pc, "form.DATETIME2")) {
                      // The constant 1=1 condition lets each optional bound start with " and",
                      // whether or not the other bound is present. With both fields empty, the
                      // statement ends "where 1=1 order by id asc" and returns every row of the
                      // table.
                      pc.write("where 1=1");
                      // The conditional expression gives 1 only when Len of the posted DATETIME1
                      // is above 0. A cleared field therefore adds no lower bound, and the date
                      // typed in the form is what goes into the SQL.
                      if ((Operator.compare(Len.call(pc, pc.formScope().get(this.keys[2])), 0.0D) <= 0 ? 0 : 1) != 0) {
                        pc.write(" and datetime >='");
                        // The posted value goes into the statement through writePSQ, between the
                        // quote written just before it and the one closing the suffix after it.
                        pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[2])));
                        // The " 00:00:00" suffix sits inside the quotes, so the lower bound is
                        // midnight at the start of the entered day, and rows from that whole day
                        // qualify.
                        pc.write(" 00:00:00'");
                      } 
                      // The upper bound needs a non-empty DATETIME2 and a value that passes the
                      // Operator.nct test against a single quote. A value that fails either test
                      // leaves the window open at the top.
                      if ((Operator.compare(Len.call(pc, pc.formScope().get(this.keys[3])), 0.0D) <= 0 ? 0 : 1) != 0 && 
                        Operator.nct(pc.formScope().get(this.keys[3]), "'")) {
                        // A leading space separates this text from the lower bound or the
                        // "where 1=1" condition.
                        pc.write(" and datetime <'");
                        pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[3])));
                        // Midnight of the entered day closes the window, so that day itself is
                        // excluded. Bounds of day 7 and day 11 return rows from days 7 through 10.
                        pc.write(" 00:00:00'");
                      } 
                    } 
                    // Rows come back ordered by id, and the text listing below keeps that order
                    // line for line.
                    pc.write(" order by id asc");
                  } while (tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } catch (Throwable e) {
                  // Any throwable raised while writing the body goes to the tag's doCatch, and
                  // doFinally then runs whether or not one occurred.
                  tag.doCatch(e);
                } finally {
                  // popBody runs only when doStartTag was not EVAL_BODY_INCLUDE. That is the case
                  // where initBody set up a separate body buffer, and skipping the pop there keeps
                  // the page context's body stack balanced.
                  if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody(); 
                  tag.doFinally();
                } 
              } 
              // doEndTag runs after the body is complete, so the tag has the whole SQL text by
              // then. A SKIP_PAGE result ends the page with an Abort exception, after the finally
              // has returned the tag to the pool.
              if (tag.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
            } finally {
              ((PageContextImpl) pc).reuse(tag);
            } 
          } finally {
            // Closes the output block opened just before the query tag, even when the query or the
            // abort throws.
            pc.outputEnd();
          } 
          // Everything written from here to the closing textarea tag becomes the textarea's
          // content, one line per row.
          pc.write("\r\n\r\nEasy Text Copy&nbsp;<br><font color=gray class=smallfont>For Easy copy and paste&nbsp;</font><br><textarea rows=5 cols=50 class=pic>");
          // Reads the result that the query tag stored under the name c. This must come after
          // doEndTag above, or the name may not be bound yet.
          lucee.runtime.type.Query qry = pc.getQuery("c");
          // pid and oldrow record this request's current row of the query, so the finally block
          // can put it back after the loop moves the cursor.
          int pid = pc.getId();
          int oldrow = qry.getCurrentrow(pid);
          // With zero rows, the loop, addQuery and the finally are all skipped. The textarea stays
          // empty and only the record count follows.
          if ((qry.getRecordcount() > 0)) {
            int lvl = 1;
            // The iterator covers rows 1 through recordcount. It is released in the finally, so it
            // must not be used after the loop.
            NumberIterator it = NumberIterator.load(lvl, qry.getRecordcount());
            // addQuery puts the query's columns in scope for the pc.us() lookups in the loop. It
            // runs before the try, and the finally pairs it with removeQuery.
            pc.us().addQuery(qry);
            // count starts at 0 and always holds the number of the last row written.
            int count = lvl - 1;
            try {
              // Each test asks the iterator about row count+1 and then moves the query there with
              // go. With 3 records, rows 1, 2 and 3 are written and the test for row 4 ends the
              // loop. A false result from go also ends it.
              while (it.isValid(count + 1) && qry.go(it.current(), pid)) {
                count = it.current();
                // keys[2] is the same key as the DATETIME1 form field. Here it matches the
                // datetime1 alias of the current row, and the date part is printed as
                // year-month-day.
                pc.write(DateFormat.call(pc, pc.us().get(this.keys[2]), "yyyy-mm-dd"));
                pc.write(" ");
                // The same value is printed again as a 12-hour time with an AM/PM marker. For
                // example, 14:05 prints as "02:05 PM", with a single space separating it from the
                // date.
                pc.write(TimeFormat.call(pc, pc.us().get(this.keys[2]), "hh:mm tt"));
                pc.write("\t");
                // From here to the end of the row, each value is cast to a string and preceded by
                // a tab. A report 1 line therefore holds 155 tab-separated cells: the date and
                // time, then keys[6] through keys[159] in key-table order.
                pc.write(Caster.toString(pc.us().get(this.keys[6])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[7])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[8])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[9])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[10])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[11])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[12])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[13])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[14])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[15])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[16])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[17])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[18])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[19])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[20])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[21])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[22])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[23])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[24])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[25])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[26])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[27])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[28])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[29])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[30])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[31])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[32])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[33])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[34])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[35])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[36])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[37])));
                pc.write("\t");
                // keys[38] through keys[49] are the CRATIO1 to CRATIO6 columns, the _GC group
                // first and then the _UC group, in the same order as the key table.
                pc.write(Caster.toString(pc.us().get(this.keys[38])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[39])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[40])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[41])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[42])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[43])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[44])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[45])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[46])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[47])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[48])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[49])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[50])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[51])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[52])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[53])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[54])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[55])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[56])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[57])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[58])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[59])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[60])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[61])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[62])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[63])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[64])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[65])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[66])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[67])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[68])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[69])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[70])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[71])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[72])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[73])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[74])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[75])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[76])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[77])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[78])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[79])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[80])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[81])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[82])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[83])));
                pc.write("\t");
                // keys[84] through keys[131] are the two-digit CRATIO columns: all the _GC ones
                // first, then the _UC ones. The _UC group has fewer entries, so its indexes run on
                // directly after the last _GC one.
                pc.write(Caster.toString(pc.us().get(this.keys[84])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[85])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[86])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[87])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[88])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[89])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[90])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[91])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[92])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[93])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[94])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[95])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[96])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[97])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[98])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[99])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[100])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[101])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[102])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[103])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[104])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[105])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[106])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[107])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[108])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[109])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[110])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[111])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[112])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[113])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[114])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[115])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[116])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[117])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[118])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[119])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[120])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[121])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[122])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[123])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[124])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[125])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[126])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[127])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[128])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[129])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[130])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[131])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[132])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[133])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[134])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[135])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[136])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[137])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[138])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[139])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[140])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[141])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[142])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[143])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[144])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[145])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[146])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[147])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[148])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[149])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[150])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[151])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[152])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[153])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[154])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[155])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[156])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[157])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[158])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[159])));
                // Each row ends with a CRLF, so the textarea holds one tab-separated line per row
                // in id order.
                pc.write("\r\n");
              }

            } finally {

              // Restoring the saved row comes first, so code after the loop sees the query on the
              // row it had before the loop moved the cursor.
              qry.go(oldrow, pid);
              // removeQuery takes the query's columns back out of scope. Without it, later lookups
              // through pc.us() could still find this query's columns.
              pc.us().removeQuery();
              // The iterator is released only after its last use, and on every way out of the try.
              NumberIterator.release(it);
            } 
          } 

          // Closes the textarea. The record count that follows is written whether or not any rows
          // were listed.
          pc.write("\r\n</textarea><br>\r\n<font color=gray class=smallfont>");
          // The count comes from VariableUtilImpl.recordcount on the collection looked up with
          // KeyConstants._C, not from the qry variable used above.
          pc.write(Caster.toString(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._C))));
          pc.write(" records</font>\r\n\r\n");
        }
        else if ((Operator.compare(pc.formScope().get(this.keys[4]), "report2") == 0)) {
          pc.write("\r\n");
          pc.outputStart();
          try {
            Query tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 
                0, "/var/www/html/ucc/prilenex/f_admin_marketing_report.cfm:29");
            try {
              tag.hasBody(true);
              tag.setDatasource(pc.us().get(this.keys[5]));
              // The result is stored under the name c2, which getQuery("c2") below reads back
              // after doEndTag.
              tag.setName("c2");
              int doStartTag = tag.doStartTag();
              if (doStartTag != Tag.SKIP_BODY) {
                pc.initBody(tag, doStartTag);
                try {
                  do {
                    // Unlike report 1, this select list also includes id. The listing prints the
                    // datetime1 date and then the columns in key-table order, so the id value is
                    // selected for ordering but not printed.
                    pc.write("select id,datetime as datetime1, datetime as datetime2,br_total_ie5,br_total_ie6,br_total_ie7,br_total_ff1,br_total_ff15,br_total_ff2, br_total_sa,br_total_op,br_day0_ie5,br_day0_ie6,br_day0_ie7,br_day0_ff1,br_day0_ff15,br_day0_ff2,br_day0_sa,br_day0_op,br_day3_ie5,br_day3_ie6,br_day3_ie7,br_day3_ff1,br_day3_ff15,br_day3_ff2,br_day3_sa,br_day3_op,br_day7_ie5,br_day7_ie6,br_day7_ie7,br_day7_ff1,br_day7_ff15,br_day7_ff2,br_day7_sa,br_day7_op,va1_isp,va1_isp_yahoo,va1_isp_gmail,va1_isp_hotmail,va1_isp_aol,va1_isp_msn,va2_isp,va2_isp5n_yahoo,va2_isp5n_gmail,va2_isp5n_hotmail,va2_isp5n_aol,va2_isp5n_msn,va2_isp15n_yahoo,va2_isp15n_gmail,va2_isp15n_hotmail,va2_isp15n_aol,va2_isp15n_msn,va2_isp60n_yahoo,va2_isp60n_gmail,va2_isp60n_hotmail,va2_isp60n_aol,va2_isp60n_msn,va2_isp24s_yahoo,va2_isp24s_gmail,va2_isp24s_hotmail,va2_isp24s_aol,va2_isp24s_msn,va2_isp24b_yahoo,va2_isp24b_gmail,va2_isp24b_hotmail,va2_isp24b_aol,va2_isp24b_msn,rec0,rec1,rec2,cr_day0,cr_day1,cr_day3,cr_day7,cr_day14s,cr_day21s,cr_day21b,cr_day14b,lea0,lea1,lea2,lea_cr_day0,lea_cr_day1,lea_cr_day3,lea_cr_day7,lea_cr_day14s,lea_cr_day21s,lea_cr_day21b,lea_cr_day14b,mi1,mi2,mi3,mi4,mi5,mi6,mi7,mi8,mi9,mi10,mi11,mi12,mif,do_day0,do_day3,do_day7,do_day10,do_day14,do_day21,win_10,win_20,win_30,win_40,win_50,win_60s,win_60b,us0_0,us0_5,us0_15,us0_30s,us0_30b,us1_0,us1_5,us1_15,us1_30s,us1_30b,us2_0,us2_5,us2_15,us2_30s,us2_30b,hc_post_cat1,hc_post_cat2,hc_post_cat10,hc_post_cat11,hc_post_cat12,hc_post_cat3,hc_post_cat20,hc_post_cat21,hc_post_cat22,hc_post_cat90,hc_post_cat91,hc_post_cat92,hc_reply_cat1,hc_reply_cat2,hc_reply_cat10,hc_reply_cat11,hc_reply_cat12,hc_reply_cat3,hc_reply_cat20,hc_reply_cat21,hc_reply_cat22,hc_reply_cat90,hc_reply_cat91,hc_reply_cat92,hc_replyga_cat1,hc_replyga_cat2,hc_replyga_cat10,hc_replyga_cat11,hc_replyga_cat12,hc_replyga_cat3,hc_replyga_cat20,hc_replyga_cat21,hc_replyga_cat22,hc_replyga_cat90,hc_replyga_cat91,hc_replyga_cat92,hc_ans_cat1,hc_ans_cat2,hc_ans_cat10,hc_ans_cat11,hc_ans_cat12,hc_ans_cat3,hc_ans_cat20,hc_ans_cat21,hc_ans_cat22,hc_ans_cat90,hc_ans_cat91,hc_ans_cat92,referral,mitmp1,mitmp2,mitmp3,mitmp4,mitmp5,mitmp6,mitmp7,mitmp8,mitmp9,mitmp10,mitmp11,mitmp12,mitmpf from stat_report2 ");
                    if (ParameterExists.call(pc, "form.DATETIME2")) {
                      pc.write("where 1=1");
                      // As in report 1, a non-empty DATETIME1 adds the lower bound and a cleared
                      // field leaves it out.
                      if ((Operator.compare(Len.call(pc, pc.formScope().get(this.keys[2])), 0.0D) <= 0 ? 0 : 1) != 0) {
                        pc.write(" and datetime >='");
                        pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[2])));
                        // Only a closing quote follows the posted value here. Report 2 compares
                        // against the text exactly as entered, without the " 00:00:00" suffix that
                        // report 1 adds.
                        pc.write("'");
                      } 
                      // The same two tests as in report 1 guard the upper bound: non-empty, and
                      // passing Operator.nct against a single quote.
                      if ((Operator.compare(Len.call(pc, pc.formScope().get(this.keys[3])), 0.0D) <= 0 ? 0 : 1) != 0 && 
                        Operator.nct(pc.formScope().get(this.keys[3]), "'")) {
                        pc.write(" and datetime <'");
                        pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[3])));
                        // The upper bound is also closed without a time suffix, so both bounds
                        // reach the database as the posted text.
                        pc.write("'");
                      } 
                    } 
                    // Ordering by id keeps the listing below in the same row order as the table's
                    // ids.
                    pc.write(" order by id asc");
                  } while (tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                } catch (Throwable e) {
                  tag.doCatch(e);
                } finally {
                  if (doStartTag != Tag.EVAL_BODY_INCLUDE) pc.popBody(); 
                  tag.doFinally();
                } 
              } 
              if (tag.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
            } finally {
              ((PageContextImpl) pc).reuse(tag);
            } 
          } finally {
            pc.outputEnd();
          } 
          pc.write("\r\n\r\nEasy Text Copy&nbsp;<br><font color=gray class=smallfont>For Easy copy and paste&nbsp;</font><br><textarea rows=5 cols=50 class=pic>");
          // Reads the second query's result by the name set on the tag above; it must follow that
          // tag's doEndTag.
          lucee.runtime.type.Query qry = pc.getQuery("c2");
          int pid = pc.getId();
          int oldrow = qry.getCurrentrow(pid);
          // With zero rows, nothing is written between the textarea tags, and no query is added to
          // or removed from scope.
          if ((qry.getRecordcount() > 0)) {
            int lvl = 1;
            NumberIterator it = NumberIterator.load(lvl, qry.getRecordcount());
            pc.us().addQuery(qry);
            int count = lvl - 1;
            try {
              // The loop works as in report 1: count holds the last row written, and the test
              // moves on to row count+1 until the iterator or go reports the end.
              while (it.isValid(count + 1) && qry.go(it.current(), pid)) {
                count = it.current();
                // Only the date part is printed for report 2, with no time of day, and a tab
                // follows it directly.
                pc.write(DateFormat.call(pc, pc.us().get(this.keys[2]), "yyyy-mm-dd"));
                pc.write("\t");
                // A report 2 line holds 190 tab-separated cells: the date, then keys[160] through
                // keys[348] in key-table order.
                pc.write(Caster.toString(pc.us().get(this.keys[160])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[161])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[162])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[163])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[164])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[165])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[166])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[167])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[168])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[169])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[170])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[171])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[172])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[173])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[174])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[175])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[176])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[177])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[178])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[179])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[180])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[181])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[182])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[183])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[184])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[185])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[186])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[187])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[188])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[189])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[190])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[191])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[192])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[193])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[194])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[195])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[196])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[197])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[198])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[199])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[200])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[201])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[202])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[203])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[204])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[205])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[206])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[207])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[208])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[209])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[210])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[211])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[212])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[213])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[214])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[215])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[216])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[217])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[218])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[219])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[220])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[221])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[222])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[223])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[224])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[225])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[226])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[227])));
                pc.write("\t");
                // keys[228] through keys[243] are the REC, CR_DAY, LEA and LEA_CR_DAY columns, so
                // their cells come right after the 30 VA2_ISP cells in each line.
                pc.write(Caster.toString(pc.us().get(this.keys[228])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[229])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[230])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[231])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[232])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[233])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[234])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[235])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[236])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[237])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[238])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[239])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[240])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[241])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[242])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[243])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[244])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[245])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[246])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[247])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[248])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[249])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[250])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[251])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[252])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[253])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[254])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[255])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[256])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[257])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[258])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[259])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[260])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[261])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[262])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[263])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[264])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[265])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[266])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[267])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[268])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[269])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[270])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[271])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[272])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[273])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[274])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[275])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[276])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[277])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[278])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[279])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[280])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[281])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[282])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[283])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[284])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[285])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[286])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[287])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[288])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[289])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[290])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[291])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[292])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[293])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[294])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[295])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[296])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[297])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[298])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[299])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[300])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[301])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[302])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[303])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[304])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[305])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[306])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[307])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[308])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[309])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[310])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[311])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[312])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[313])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[314])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[315])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[316])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[317])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[318])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[319])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[320])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[321])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[322])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[323])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[324])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[325])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[326])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[327])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[328])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[329])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[330])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[331])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[332])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[333])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[334])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[335])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[336])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[337])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[338])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[339])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[340])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[341])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[342])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[343])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[344])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[345])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[346])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[347])));
                pc.write("\t");
                pc.write(Caster.toString(pc.us().get(this.keys[348])));
                // Each report 2 row also ends with a CRLF, giving one line per row in the
                // textarea.
                pc.write("\r\n");
              }

            } finally {

              // As in report 1, the cursor is restored first, then the column scope is removed and
              // the iterator is released.
              qry.go(oldrow, pid);
              pc.us().removeQuery();
              NumberIterator.release(it);
            } 
          } 

          pc.write("\r\n</textarea><br>\r\n<font color=gray class=smallfont>");
          // The count is read through keys[349], the last entry of the key table. Moving that
          // entry changes which collection is counted.
          pc.write(Caster.toString(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[349]))));
          pc.write(" records</font>\r\n");
        } 
        // Written after either report branch, and also when no report was chosen.
        pc.write("\r\n\r\n");
      } 
      // Trailing whitespace of the page body, written inside the outer output block whether or not
      // a report ran.
      pc.write("\r\n");
    } finally {
      // Closes the outer output block on every path, including an exception thrown by a query or
      // an abort from a tag.
      pc.outputEnd();
    } 
    // The page returns no value; all its results go to the output through pc.write.
    return null;
  }
  /**
   * The page defines no functions and udfs is empty, so there is no index to dispatch on and this
   * returns null. threadCall likewise does nothing.
   */
  public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
    return null; } public final void threadCall(PageContext pc, int index) throws Throwable {}
  /**
   * No argument defaults are defined, so the default the caller passes in is returned unchanged.
   */
  public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
    return defaultValue;
  }

  /**
   * Encodes a value for an HTML attribute; a null value gives an empty string. Besides the five
   * usual characters, backtick, '=' and any whitespace become decimal entities, because the form
   * action attribute is unquoted and whitespace would end it there. For example, a space becomes
   * "&#32;", a tab "&#9;" and '=' "&#61;".
   */
  private static String encodeAttr(String s) {
    // A null input gives an empty string, so an absent value writes nothing into the attribute
    // rather than failing.
    if (s == null) return "";
    // The builder starts at the input length and grows as entities replace single characters. For
    // example, "a=b c" becomes "a&#61;b&#32;c".
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        // The ampersand case comes first among the cases, but each character is examined once, so
        // entities already written are never encoded again within the same call.
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // The single quote uses the numeric form &#39;, which HTML 4 and HTML5 both accept.
        case '\'': sb.append("&#39;"); break;
        default:
          // The int cast writes the decimal code point: backtick gives "&#96;" and a carriage
          // return "&#13;". Character.isWhitespace does not cover non-breaking spaces such as
          // U+00A0, so those pass through unchanged.
          if (c == '`' || c == '=' || Character.isWhitespace(c)) {
            sb.append("&#").append((int) c).append(';');
          } else {
            // Every other character, including the surrogate halves of characters outside the
            // Basic Multilingual Plane, is copied as is, so the output keeps their original order.
            sb.append(c);
          }
      }
    }
    // The result has one entity or one original character for each input character, in input
    // order.
    return sb.toString();
  }

  /**
   * Called only from the constructor. call uses the positions in this array, not the names, so the
   * order below must match every keys[n] reference in call.
   */
  private final void initKeys() {
    // In order: MFLAG at 0, RANURL at 1, DATETIME1 to REPORT at 2 to 4, DS_GC at 5, SIGNUP_AW
    // through UOAVE_EA at 6 to 159, BR_TOTAL_IE5 through MITMPF at 160 to 348, and C2 at 349.
    this.keys = new Collection.Key[] { KeyImpl.intern("MFLAG"), 
        KeyImpl.intern("RANURL"), 
        KeyImpl.intern("DATETIME1"), 
        KeyImpl.intern("DATETIME2"), 
        KeyImpl.intern("REPORT"), 
        KeyImpl.intern("DS_GC"), 
        KeyImpl.intern("SIGNUP_AW"), 
        KeyImpl.intern("SIGNUP_EA"), 
        KeyImpl.intern("SIGNUP_GC"), 
        KeyImpl.intern("SIGNUP_UC"), 
        KeyImpl.intern("GIN_AW"), 
        KeyImpl.intern("GIN_EA"), 
        KeyImpl.intern("GIN_GC"), 
        KeyImpl.intern("GIN_UC"), 
        KeyImpl.intern("GSIGNUP_AW"), 
        KeyImpl.intern("GSIGNUP_EA"), 
        KeyImpl.intern("GSIGNUP_GC"), 
        KeyImpl.intern("GSIGNUP_UC"), 
        KeyImpl.intern("HIT_AW"), 
        KeyImpl.intern("HIT_EA"), 
        KeyImpl.intern("HIT_GC"), 
        KeyImpl.intern("HIT_UC"), 
        KeyImpl.intern("USAGE_AW"), 
        KeyImpl.intern("USAGE_EA"), 
        KeyImpl.intern("USAGE_GC"), 
        KeyImpl.intern("USAGE_UC"), 
        KeyImpl.intern("ACTIVE_AW"), 
        KeyImpl.intern("ACTIVE_EA"), 
        KeyImpl.intern("ACTIVE_GC"), 
        KeyImpl.intern("ACTIVE_UC"), 
        KeyImpl.intern("PAY_AW"), 
        KeyImpl.intern("PAY_EA"), 
        KeyImpl.intern("PAY_GC"), 
        KeyImpl.intern("PAY_UC"), 
        KeyImpl.intern("TOTAL_AW"), 
        KeyImpl.intern("TOTAL_EA"), 
        KeyImpl.intern("TOTAL_GC"), 
        KeyImpl.intern("TOTAL_UC"), 
        KeyImpl.intern("CRATIO1_GC"), 
        KeyImpl.intern("CRATIO2_GC"), 
        KeyImpl.intern("CRATIO3_GC"), 
        KeyImpl.intern("CRATIO4_GC"), 
        KeyImpl.intern("CRATIO5_GC"), 
        KeyImpl.intern("CRATIO6_GC"), 
        KeyImpl.intern("CRATIO1_UC"), 
        KeyImpl.intern("CRATIO2_UC"), 
        KeyImpl.intern("CRATIO3_UC"), 
        KeyImpl.intern("CRATIO4_UC"), 
        KeyImpl.intern("CRATIO5_UC"), 
        KeyImpl.intern("CRATIO6_UC"), 
        KeyImpl.intern("ACTIVE0_GC"), 
        KeyImpl.intern("ACTIVE1_GC"), 
        KeyImpl.intern("ACTIVE2_GC"), 
        KeyImpl.intern("ACTIVE3_GC"), 
        KeyImpl.intern("ACTIVE4_GC"), 
        KeyImpl.intern("ACTIVE0_UC"), 
        KeyImpl.intern("ACTIVE1_UC"), 
        KeyImpl.intern("ACTIVE2_UC"), 
        KeyImpl.intern("TOTAL0_GC"), 
        KeyImpl.intern("TOTAL1_GC"), 
        KeyImpl.intern("TOTAL2_GC"), 
        KeyImpl.intern("TOTAL3_GC"), 
        KeyImpl.intern("TOTAL4_GC"), 
        KeyImpl.intern("TOTAL0_UC"), 
        KeyImpl.intern("TOTAL1_UC"), 
        KeyImpl.intern("TOTAL2_UC"), 
        KeyImpl.intern("PAY0_GC"), 
        KeyImpl.intern("PAY1_GC"), 
        KeyImpl.intern("PAY2_GC"), 
        KeyImpl.intern("PAY3_GC"), 
        KeyImpl.intern("PAY4_GC"), 
        KeyImpl.intern("PAY0_UC"), 
        KeyImpl.intern("PAY1_UC"), 
        KeyImpl.intern("PAY2_UC"), 
        KeyImpl.intern("LOGIN_GC"), 
        KeyImpl.intern("LOGIN_UC"), 
        KeyImpl.intern("LOGIN0_GC"), 
        KeyImpl.intern("LOGIN1_GC"), 
        KeyImpl.intern("LOGIN2_GC"), 
        KeyImpl.intern("LOGIN3_GC"), 
        KeyImpl.intern("LOGIN4_GC"), 
        KeyImpl.intern("LOGIN0_UC"), 
        KeyImpl.intern("LOGIN1_UC"), 
        KeyImpl.intern("LOGIN2_UC"), 
        KeyImpl.intern("CRATIO10_GC"), 
        KeyImpl.intern("CRATIO11_GC"), 
        KeyImpl.intern("CRATIO12_GC"), 
        KeyImpl.intern("CRATIO13_GC"), 
        KeyImpl.intern("CRATIO14_GC"), 
        KeyImpl.intern("CRATIO20_GC"), 
        KeyImpl.intern("CRATIO21_GC"), 
        KeyImpl.intern("CRATIO22_GC"), 
        KeyImpl.intern("CRATIO23_GC"), 
        KeyImpl.intern("CRATIO24_GC"), 
        KeyImpl.intern("CRATIO30_GC"), 
        KeyImpl.intern("CRATIO31_GC"), 
        KeyImpl.intern("CRATIO32_GC"), 
        KeyImpl.intern("CRATIO33_GC"), 
        KeyImpl.intern("CRATIO34_GC"), 
        KeyImpl.intern("CRATIO40_GC"), 
        KeyImpl.intern("CRATIO41_GC"), 
        KeyImpl.intern("CRATIO42_GC"), 
        KeyImpl.intern("CRATIO43_GC"), 
        KeyImpl.intern("CRATIO44_GC"), 
        KeyImpl.intern("CRATIO50_GC"), 
        KeyImpl.intern("CRATIO51_GC"), 
        KeyImpl.intern("CRATIO52_GC"), 
        KeyImpl.intern("CRATIO53_GC"), 
        KeyImpl.intern("CRATIO54_GC"), 
        KeyImpl.intern("CRATIO60_GC"), 
        KeyImpl.intern("CRATIO61_GC"), 
        KeyImpl.intern("CRATIO62_GC"), 
        KeyImpl.intern("CRATIO63_GC"), 
        KeyImpl.intern("CRATIO64_GC"), 
        KeyImpl.intern("CRATIO10_UC"), 
        KeyImpl.intern("CRATIO11_UC"), 
        KeyImpl.intern("CRATIO12_UC"), 
        KeyImpl.intern("CRATIO20_UC"), 
        KeyImpl.intern("CRATIO21_UC"), 
        KeyImpl.intern("CRATIO22_UC"), 
        KeyImpl.intern("CRATIO30_UC"), 
        KeyImpl.intern("CRATIO31_UC"), 
        KeyImpl.intern("CRATIO32_UC"), 
        KeyImpl.intern("CRATIO40_UC"), 
        KeyImpl.intern("CRATIO41_UC"), 
        KeyImpl.intern("CRATIO42_UC"), 
        KeyImpl.intern("CRATIO50_UC"), 
        KeyImpl.intern("CRATIO51_UC"), 
        KeyImpl.intern("CRATIO52_UC"), 
        KeyImpl.intern("CRATIO60_UC"), 
        KeyImpl.intern("CRATIO61_UC"), 
        KeyImpl.intern("CRATIO62_UC"), 
        KeyImpl.intern("USIGNUP_GC"), 
        KeyImpl.intern("USIGNUP_UC"), 
        KeyImpl.intern("VR1_GC"), 
        KeyImpl.intern("VR2_GC"), 
        KeyImpl.intern("VR3_GC"), 
        KeyImpl.intern("VR4_GC"), 
        KeyImpl.intern("VR5_GC"), 
        KeyImpl.intern("VR1_UC"), 
        KeyImpl.intern("VR2_UC"), 
        KeyImpl.intern("VR3_UC"), 
        KeyImpl.intern("VR4_UC"), 
        KeyImpl.intern("VR5_UC"), 
        KeyImpl.intern("VRPAY1_GC"), 
        KeyImpl.intern("VRPAY2_GC"), 
        KeyImpl.intern("VRPAY3_GC"), 
        KeyImpl.intern("VRPAY4_GC"), 
        KeyImpl.intern("VRPAY5_GC"), 
        KeyImpl.intern("VRPAY1_UC"), 
        KeyImpl.intern("VRPAY2_UC"), 
        KeyImpl.intern("VRPAY3_UC"), 
        KeyImpl.intern("VRPAY4_UC"), 
        KeyImpl.intern("VRPAY5_UC"), 
        KeyImpl.intern("UOMAX_GC"), 
        KeyImpl.intern("UOMAX_UC"), 
        KeyImpl.intern("UOMAX_EA"), 
        KeyImpl.intern("UOAVE_GC"), 
        KeyImpl.intern("UOAVE_UC"), 
        KeyImpl.intern("UOAVE_EA"), 
        KeyImpl.intern("BR_TOTAL_IE5"), 
        KeyImpl.intern("BR_TOTAL_IE6"), 
        KeyImpl.intern("BR_TOTAL_IE7"), 
        KeyImpl.intern("BR_TOTAL_FF1"), 
        KeyImpl.intern("BR_TOTAL_FF15"), 
        KeyImpl.intern("BR_TOTAL_FF2"), 
        KeyImpl.intern("BR_TOTAL_SA"), 
        KeyImpl.intern("BR_TOTAL_OP"), 
        KeyImpl.intern("BR_DAY0_IE5"), 
        KeyImpl.intern("BR_DAY0_IE6"), 
        KeyImpl.intern("BR_DAY0_IE7"), 
        KeyImpl.intern("BR_DAY0_FF1"), 
        KeyImpl.intern("BR_DAY0_FF15"), 
        KeyImpl.intern("BR_DAY0_FF2"), 
        KeyImpl.intern("BR_DAY0_SA"), 
        KeyImpl.intern("BR_DAY0_OP"), 
        KeyImpl.intern("BR_DAY3_IE5"), 
        KeyImpl.intern("BR_DAY3_IE6"), 
        KeyImpl.intern("BR_DAY3_IE7"), 
        KeyImpl.intern("BR_DAY3_FF1"), 
        KeyImpl.intern("BR_DAY3_FF15"), 
        KeyImpl.intern("BR_DAY3_FF2"), 
        KeyImpl.intern("BR_DAY3_SA"), 
        KeyImpl.intern("BR_DAY3_OP"), 
        KeyImpl.intern("BR_DAY7_IE5"), 
        KeyImpl.intern("BR_DAY7_IE6"), 
        KeyImpl.intern("BR_DAY7_IE7"), 
        KeyImpl.intern("BR_DAY7_FF1"), 
        KeyImpl.intern("BR_DAY7_FF15"), 
        KeyImpl.intern("BR_DAY7_FF2"), 
        KeyImpl.intern("BR_DAY7_SA"), 
        KeyImpl.intern("BR_DAY7_OP"), 
        KeyImpl.intern("VA1_ISP"), 
        KeyImpl.intern("VA1_ISP_YAHOO"), 
        KeyImpl.intern("VA1_ISP_GMAIL"), 
        KeyImpl.intern("VA1_ISP_HOTMAIL"), 
        KeyImpl.intern("VA1_ISP_AOL"), 
        KeyImpl.intern("VA1_ISP_MSN"), 
        KeyImpl.intern("VA2_ISP"), 
        KeyImpl.intern("VA2_ISP5N_YAHOO"), 
        KeyImpl.intern("VA2_ISP5N_GMAIL"), 
        KeyImpl.intern("VA2_ISP5N_HOTMAIL"), 
        KeyImpl.intern("VA2_ISP5N_AOL"), 
        KeyImpl.intern("VA2_ISP5N_MSN"), 
        KeyImpl.intern("VA2_ISP15N_YAHOO"), 
        KeyImpl.intern("VA2_ISP15N_GMAIL"), 
        KeyImpl.intern("VA2_ISP15N_HOTMAIL"), 
        KeyImpl.intern("VA2_ISP15N_AOL"), 
        KeyImpl.intern("VA2_ISP15N_MSN"), 
        KeyImpl.intern("VA2_ISP60N_YAHOO"), 
        KeyImpl.intern("VA2_ISP60N_GMAIL"), 
        KeyImpl.intern("VA2_ISP60N_HOTMAIL"), 
        KeyImpl.intern("VA2_ISP60N_AOL"), 
        KeyImpl.intern("VA2_ISP60N_MSN"), 
        KeyImpl.intern("VA2_ISP24S_YAHOO"), 
        KeyImpl.intern("VA2_ISP24S_GMAIL"), 
        KeyImpl.intern("VA2_ISP24S_HOTMAIL"), 
        KeyImpl.intern("VA2_ISP24S_AOL"), 
        KeyImpl.intern("VA2_ISP24S_MSN"), 
        KeyImpl.intern("VA2_ISP24B_YAHOO"), 
        KeyImpl.intern("VA2_ISP24B_GMAIL"), 
        KeyImpl.intern("VA2_ISP24B_HOTMAIL"), 
        KeyImpl.intern("VA2_ISP24B_AOL"), 
        KeyImpl.intern("VA2_ISP24B_MSN"), 
        KeyImpl.intern("REC0"), 
        KeyImpl.intern("REC1"), 
        KeyImpl.intern("REC2"), 
        KeyImpl.intern("CR_DAY0"), 
        KeyImpl.intern("CR_DAY1"), 
        KeyImpl.intern("CR_DAY3"), 
        KeyImpl.intern("CR_DAY7"), 
        KeyImpl.intern("CR_DAY14S"), 
        KeyImpl.intern("CR_DAY21S"), 
        KeyImpl.intern("CR_DAY21B"), 
        KeyImpl.intern("CR_DAY14B"), 
        KeyImpl.intern("LEA0"), 
        KeyImpl.intern("LEA1"), 
        KeyImpl.intern("LEA2"), 
        KeyImpl.intern("LEA_CR_DAY0"), 
        KeyImpl.intern("LEA_CR_DAY1"), 
        KeyImpl.intern("LEA_CR_DAY3"), 
        KeyImpl.intern("LEA_CR_DAY7"), 
        KeyImpl.intern("LEA_CR_DAY14S"), 
        KeyImpl.intern("LEA_CR_DAY21S"), 
        KeyImpl.intern("LEA_CR_DAY21B"), 
        KeyImpl.intern("LEA_CR_DAY14B"), 
        KeyImpl.intern("MI1"), 
        KeyImpl.intern("MI2"), 
        KeyImpl.intern("MI3"), 
        KeyImpl.intern("MI4"), 
        KeyImpl.intern("MI5"), 
        KeyImpl.intern("MI6"), 
        KeyImpl.intern("MI7"), 
        KeyImpl.intern("MI8"), 
        KeyImpl.intern("MI9"), 
        KeyImpl.intern("MI10"), 
        KeyImpl.intern("MI11"), 
        KeyImpl.intern("MI12"), 
        KeyImpl.intern("MIF"), 
        KeyImpl.intern("DO_DAY0"), 
        KeyImpl.intern("DO_DAY3"), 
        KeyImpl.intern("DO_DAY7"), 
        KeyImpl.intern("DO_DAY10"), 
        KeyImpl.intern("DO_DAY14"), 
        KeyImpl.intern("DO_DAY21"), 
        KeyImpl.intern("WIN_10"), 
        KeyImpl.intern("WIN_20"), 
        KeyImpl.intern("WIN_30"), 
        KeyImpl.intern("WIN_40"), 
        KeyImpl.intern("WIN_50"), 
        KeyImpl.intern("WIN_60S"), 
        KeyImpl.intern("WIN_60B"), 
        KeyImpl.intern("US0_0"), 
        KeyImpl.intern("US0_5"), 
        KeyImpl.intern("US0_15"), 
        KeyImpl.intern("US0_30S"), 
        KeyImpl.intern("US0_30B"), 
        KeyImpl.intern("US1_0"), 
        KeyImpl.intern("US1_5"), 
        KeyImpl.intern("US1_15"), 
        KeyImpl.intern("US1_30S"), 
        KeyImpl.intern("US1_30B"), 
        KeyImpl.intern("US2_0"), 
        KeyImpl.intern("US2_5"), 
        KeyImpl.intern("US2_15"), 
        KeyImpl.intern("US2_30S"), 
        KeyImpl.intern("US2_30B"), 
        KeyImpl.intern("HC_POST_CAT1"), 
        KeyImpl.intern("HC_POST_CAT2"), 
        KeyImpl.intern("HC_POST_CAT10"), 
        KeyImpl.intern("HC_POST_CAT11"), 
        KeyImpl.intern("HC_POST_CAT12"), 
        KeyImpl.intern("HC_POST_CAT3"), 
        KeyImpl.intern("HC_POST_CAT20"), 
        KeyImpl.intern("HC_POST_CAT21"), 
        KeyImpl.intern("HC_POST_CAT22"), 
        KeyImpl.intern("HC_POST_CAT90"), 
        KeyImpl.intern("HC_POST_CAT91"), 
        KeyImpl.intern("HC_POST_CAT92"), 
        KeyImpl.intern("HC_REPLY_CAT1"), 
        KeyImpl.intern("HC_REPLY_CAT2"), 
        KeyImpl.intern("HC_REPLY_CAT10"), 
        KeyImpl.intern("HC_REPLY_CAT11"), 
        KeyImpl.intern("HC_REPLY_CAT12"), 
        KeyImpl.intern("HC_REPLY_CAT3"), 
        KeyImpl.intern("HC_REPLY_CAT20"), 
        KeyImpl.intern("HC_REPLY_CAT21"), 
        KeyImpl.intern("HC_REPLY_CAT22"), 
        KeyImpl.intern("HC_REPLY_CAT90"), 
        KeyImpl.intern("HC_REPLY_CAT91"), 
        KeyImpl.intern("HC_REPLY_CAT92"), 
        KeyImpl.intern("HC_REPLYGA_CAT1"), 
        KeyImpl.intern("HC_REPLYGA_CAT2"), 
        KeyImpl.intern("HC_REPLYGA_CAT10"), 
        KeyImpl.intern("HC_REPLYGA_CAT11"), 
        KeyImpl.intern("HC_REPLYGA_CAT12"), 
        KeyImpl.intern("HC_REPLYGA_CAT3"), 
        KeyImpl.intern("HC_REPLYGA_CAT20"), 
        KeyImpl.intern("HC_REPLYGA_CAT21"), 
        KeyImpl.intern("HC_REPLYGA_CAT22"), 
        KeyImpl.intern("HC_REPLYGA_CAT90"), 
        KeyImpl.intern("HC_REPLYGA_CAT91"), 
        KeyImpl.intern("HC_REPLYGA_CAT92"), 
        KeyImpl.intern("HC_ANS_CAT1"), 
        KeyImpl.intern("HC_ANS_CAT2"), 
        KeyImpl.intern("HC_ANS_CAT10"), 
        KeyImpl.intern("HC_ANS_CAT11"), 
        KeyImpl.intern("HC_ANS_CAT12"), 
        KeyImpl.intern("HC_ANS_CAT3"), 
        KeyImpl.intern("HC_ANS_CAT20"), 
        KeyImpl.intern("HC_ANS_CAT21"), 
        KeyImpl.intern("HC_ANS_CAT22"), 
        KeyImpl.intern("HC_ANS_CAT90"), 
        KeyImpl.intern("HC_ANS_CAT91"), 
        KeyImpl.intern("HC_ANS_CAT92"), 
        KeyImpl.intern("REFERRAL"), 
        KeyImpl.intern("MITMP1"), 
        KeyImpl.intern("MITMP2"), 
        KeyImpl.intern("MITMP3"), 
        KeyImpl.intern("MITMP4"), 
        KeyImpl.intern("MITMP5"), 
        KeyImpl.intern("MITMP6"), 
        KeyImpl.intern("MITMP7"), 
        KeyImpl.intern("MITMP8"), 
        KeyImpl.intern("MITMP9"), 
        KeyImpl.intern("MITMP10"), 
        KeyImpl.intern("MITMP11"), 
        KeyImpl.intern("MITMP12"), 
        KeyImpl.intern("MITMPF"), 
        KeyImpl.intern("C2")
      };
  }
}
