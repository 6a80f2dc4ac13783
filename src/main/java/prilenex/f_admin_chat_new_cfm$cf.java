/*
 * Serves an admin-only page that lists chat records from the datasource named by the variable
 * DS_GC. call first aborts unless IHASRUNFLAG exists and the session ADMINFLAG is at least 9, then
 * writes a header whose List and Back links carry the URL value RANURL. With url.ID it runs a
 * single-id select into a query named get and prints nothing more; otherwise it selects up to 500
 * rows in descending id order, optionally below a posted NX id, and renders one table row per
 * record. Each rendered row stores its id in LASTID, which then fills the hidden nx field of a
 * Next form so the listing can page backwards.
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
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.QueryParam;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

public final class f_admin_chat_new_cfm$cf extends PageImpl
{
  private final ImportDefintion[] imports = new ImportDefintion[0];
  /**
   * Interned names read as this.keys[n], so their order in initKeys matters: keys[0] is ADMINFLAG,
   * keys[2] is DS_GC and keys[7] is LASTID, and inserting a name there shifts every later index.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  /**
   * initKeys must run before call reads this.keys; the UDF table is empty because udfCall and
   * udfDefaultValue below define no functions.
   */
  public f_admin_chat_new_cfm$cf(PageSource source)
  {
    initKeys();
    this.udfs = new UDFProperties[0];
    ((PageImpl)this).setPageSource(source);
  }

  /**
   * getVersion, getSourceLastModified, getSourceLength, getCompileTime and getHash each return a
   * fixed constant; none of them is computed at runtime.
   */
  public final long getVersion()
  {
    return -3667992527742311643L;
  }

  public final ImportDefintion[] getImportDefintions()
  {
    return new ImportDefintion[0];
  }

  public final long getSourceLastModified()
  {
    return 1584228733818L;
  }

  public final long getSourceLength()
  {
    return 2717L;
  }

  public final long getCompileTime()
  {
    return 1587761101246L;
  }

  public final int getHash()
  {
    return -1509779472;
  }

  public final Object call(PageContext pc)
    throws Throwable
  {
    // Only reachable when included from the front controller
    if ((Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0 ? 1 : 0) != 0) {
      pc.outputStart();
      try {
        pc.write("Direct access violation");
      } finally {
        pc.outputEnd();
      }

      // When doEndTag returns SKIP_PAGE, a page-scoped Abort is thrown and the rest of call is
      // skipped; the finally block still returns the tag to the pool.
      Abort _abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_chat_new.cfm:1");
      try {
        _abort.doStartTag();
        if (_abort.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
      } finally {
        ((PageContextImpl)pc).reuse(_abort);
      }
    }

    // Admin level below 9 is not allowed here
    if ((Operator.compare(pc.sessionScope().get(this.keys[0]), 9.0D) >= 0 ? 0 : 1) != 0) {
      // Unlike the direct-access check, nothing is written before this abort, so a session below
      // level 9 gets an empty body.
      Abort _abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_chat_new.cfm:1");
      try {
        _abort.doStartTag();
        if (_abort.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
      } finally {
        ((PageContextImpl)pc).reuse(_abort);
      }
    }

    pc.write("\r\n\r\n\r\n");
    pc.outputStart();
    try {
      // RANURL is written directly before f=, so its encoded value forms the start of every i.cfm
      // query string on this page.
      pc.write("<b>ADMIN - CHAT</b> - <a href=i.cfm?");
      pc.write(htmlEncode(pc.urlScope().get(this.keys[1])));
      pc.write("f=admin_chat_new>List</a> / <a href=i.cfm?");
      pc.write(htmlEncode(pc.urlScope().get(this.keys[1])));
      pc.write("f=admin_content>Back</a><Br>&nbsp;<br>&nbsp;<br>");
    } finally {
      pc.outputEnd();
    }
    pc.write("\r\n\r\n\r\n");

    if (ParameterExists.call(pc, "url.ID")) {
      pc.write("\r\n");

      // A non-numeric ID is replaced before it reaches SQL; for example, url.ID=abc becomes 0.
      if ((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)), "NO") == 0 ? 1 : 0) != 0) {
        pc.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
      }
      pc.write("\r\n");

      pc.outputStart();
      try {
        // The SQL text is built by the writes inside the tag body, which the Query tag collects
        // and runs at doEndTag, storing the result as get; this branch renders no rows from it.
        Query _query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_chat_new.cfm:11");
        try {
          _query.hasBody(true);
          _query.setDatasource(pc.us().get(this.keys[2]));
          _query.setName("get");
          int _eval = _query.doStartTag();
          if (_eval != Tag.SKIP_BODY) {
            pc.initBody(_query, _eval);
            try {
              do {
                pc.write("\r\nselect * from chat where id=");

                // writePSQ places the ID into the SQL text; the IsNumeric check above has already
                // reduced it to a number or 0.
                pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
                pc.write(" limit 0,500\r\n");
              }
              while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            catch (Throwable t) {
              _query.doCatch(t);
            } finally {
              // A body buffer is pushed only when the start tag asked for buffering, so it is
              // popped only in that case.
              if (_eval != Tag.EVAL_BODY_INCLUDE) pc.popBody();
              _query.doFinally();
            }
          }

          if (_query.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
        finally
        {
          ((PageContextImpl)pc).reuse(_query);
        } } finally { pc.outputEnd(); }
      pc.write("\r\n\r\n");
    } else {
      pc.write("\r\n");

      pc.outputStart();
      try {
        Query _query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_chat_new.cfm:16");
        try {
          _query.hasBody(true);
          _query.setDatasource(pc.us().get(this.keys[2]));
          _query.setName("get");
          int _eval = _query.doStartTag();
          if (_eval != Tag.SKIP_BODY) {
            pc.initBody(_query, _eval);
            try {
              do {
                pc.write("\r\nselect *, server as playerserv from chat ");
                // A posted NX adds an integer-typed bound parameter, giving backward paging:
                // posting nx=120 returns rows with id below 120, newest first.
                if (ParameterExists.call(pc, "form.NX")) {
                  pc.write("where id<");
                  QueryParam _param = (QueryParam)((PageContextImpl)pc).use("lucee.runtime.tag.QueryParam", "cfqueryparam", 0, "/var/www/html/ucc/prilenex/f_admin_chat_new.cfm:11");
                  try {
                    _param.setValue(pc.formScope().get(KeyImpl.intern("NX")));
                    _param.setCfsqltype("cf_sql_integer");
                    _param.doStartTag();
                    if (_param.doEndTag() == Tag.SKIP_PAGE)
                      throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
                  finally {
                    ((PageContextImpl)pc).reuse(_param);
                  }
                  // Keeps a space between the parameter placeholder and the order by clause.
                  pc.write(" ");
                }
                pc.write("order by id desc limit 0,500\r\n");
              }
              while (_query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
            }
            catch (Throwable t) {
              _query.doCatch(t);
            } finally {
              if (_eval != Tag.EVAL_BODY_INCLUDE) pc.popBody();
              _query.doFinally();
            }
          }

          if (_query.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
        finally
        {
          ((PageContextImpl)pc).reuse(_query);
        } } finally { pc.outputEnd(); }
      pc.write("\r\n\r\n");

      pc.outputStart();
      try {
        pc.write("\r\n<table><tr><td>\r\n<table cellspacing=1 class=table_back cellpadding=1 border=0 width=500>\r\n<tr align=center class=table_row0>\r\n<td></td><td>&nbsp;Name&nbsp;</td><td>Channel</td><td>Game</td><td>&nbsp;Speed&nbsp;</td><td>&nbsp;Post</td></tr>\r\n");
        // The query's current row for this page context is saved so that the finally block can
        // restore it after the loop moves the cursor.
        lucee.runtime.type.Query chatQuery = pc.getQuery("get");

        int chatPid = pc.getId(); int chatCurrentRow = chatQuery.getCurrentrow(chatPid);

        if ((chatQuery.getRecordcount() > 0 ? 1 : 0) != 0) {
          int from = 1; int to = chatQuery.getRecordcount();
          NumberIterator rows = NumberIterator.load(from, to);
          // Pushing the query lets pc.us().get resolve column names such as NAME, CHAN and POST
          // against the current row, as a query loop would.
          pc.us().addQuery(chatQuery);
          int row = from - 1;
          try {
            while (rows.isValid(row + 1) && chatQuery.go(row = rows.current(), chatPid)) {
              pc.write("\r\n\r\n<tr class=table_row1></tr>\r\n<tr align=center class=table_row1>\r\n<form action=i.cfm?");
              pc.write(htmlEncode(pc.urlScope().get(this.keys[1])));
              pc.write("f=admin_chat method=post name=sfu");
              // CURRENTROW makes each form name unique (sfu1, sfu2, …), and the envelope link
              // below submits the form with the matching number.
              pc.write(Caster.toString(pc.us().get(KeyConstants._CURRENTROW)));
              pc.write(">\r\n<input type=hidden name=id value=\"\">\r\n<input type=hidden name=nic value=\"");
              pc.write(htmlEncode(pc.us().get(KeyConstants._NAME)));
              pc.write("\">\r\n<input type=hidden name=chan value=\"\">\r\n</form>\r\n");
              // RECORDCOUNT on U is set to 0 on every row, and U is created if absent, before the
              // record-count test below reads it.
              pc.set(pc.touch(pc.us(), KeyConstants._U), KeyConstants._RECORDCOUNT, ConstantsDouble._0);
              pc.write("\r\n<td>&nbsp;<a href=javascript:; onclick=document.sfu");
              pc.write(Caster.toString(pc.us().get(KeyConstants._CURRENTROW)));
              pc.write(".submit();><img src=i/letter_v.gif></a>&nbsp;</td><td nowrap>");

              // The name becomes a link to admin_user2 only when U reports more than zero records;
              // the closing anchor is written either way.
              if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0D) > 0 ? 1 : 0) != 0) {
                pc.write("<a href=i.cfm?");
                pc.write(htmlEncode(pc.urlScope().get(this.keys[1])));
                pc.write("f=admin_user2&uid=");
                pc.write(htmlEncode(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                pc.write(">");
              }
              pc.write("&nbsp;");
              pc.write(htmlEncode(pc.us().get(KeyConstants._NAME)));
              pc.write("</a>&nbsp;</td>\r\n<td>");
              pc.write(htmlEncode(pc.us().get(this.keys[3])));
              pc.write("</td><td>");
              pc.write(htmlEncode(pc.us().get(this.keys[4])));
              pc.write("</td><td>");

              // Builds an application variable name from the row's playerserv column; for example,
              // playerserv 3 reads application.gc_server_3.
              pc.write(Caster.toString(Evaluate.call(pc, new Object[] { "application.gc_server_" + Caster.toString(pc.us().get(this.keys[5])) })));
              pc.write("</td><td>");
              pc.write(htmlEncode(pc.us().get(this.keys[6])));
              pc.write("</td></tr>\r\n");

              // Overwritten on every row, so after the loop LASTID holds the last row's id, the
              // smallest shown because rows come in descending order; for example, ids 500 down to
              // 1 leave LASTID at 1.
              pc.us().set(this.keys[7], pc.us().get(KeyConstants._ID));
              pc.write("\r\n");
            }
          } finally {
            // Restores the saved row, pops the query and releases the iterator even if rendering
            // throws.
            chatQuery.go(chatCurrentRow, chatPid);
            pc.us().removeQuery();
            NumberIterator.release(rows);
          }
        }
        pc.write("\r\n</table>\r\n");

        // The loop above is what sets LASTID, so the cnnx form opens when at least one row was
        // rendered; the game value is appended to the action only when url.GAME exists.
        if (ParameterExists.call(pc, "LASTID")) {
          pc.write("<form action=i.cfm?");
          pc.write(htmlEncode(pc.urlScope().get(this.keys[1])));
          pc.write("f=");
          pc.write(htmlEncode(pc.urlScope().get(KeyConstants._F)));

          if (ParameterExists.call(pc, "url.GAME")) {
            pc.write("&game=");
            pc.write(htmlEncode(pc.urlScope().get(this.keys[4])));
          }
          pc.write(" method=post name=cnnx>");
        }
        pc.write("</table>\r\n<div align=right class=fs>");

        // With url.NX the Previous label becomes a history-back link; otherwise it is plain italic
        // text, and both forms share the closing tags written next.
        if (ParameterExists.call(pc, "url.NX")) {
          pc.write("<A href=javascript:history.go(-1);>");
        } else {
          pc.write("<i>");
        }
        pc.write("Previous</i></a> . ");

        if (ParameterExists.call(pc, "LASTID")) {
          // Posting this nx value returns as form.NX and feeds the id< filter, so the next page
          // starts below the last id shown.
          pc.write("\r\n<input type=hidden name=nx value=\"");
          pc.write(Caster.toString(pc.us().get(this.keys[7])));
          pc.write("\">\r\n");

          // uid is forwarded only when it is present and non-empty.
          if ((ParameterExists.call(pc, "url.UID")) && 
            (Operator.compare(pc.urlScope().get(this.keys[8]), "") == 0 ? 0 : 1) != 0) {
            pc.write("<input type=hidden name=uid value=\"");
            pc.write(htmlEncode(pc.urlScope().get(this.keys[8])));
            pc.write("\">");
          }

          pc.write("\r\n");

          // When U.NIC is non-empty and U has more than 2 records, uid carries all of U's ID
          // values as a comma list, for example 4,9,12.
          if ((ParameterExists.call(pc, "U.NIC")) && (
            ((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[9]), "") == 0 ? 0 : 1) != 0) && 
            ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 2.0D) > 0 ? 1 : 0) != 0))) {
            pc.write("<input type=hidden name=uid value=\"");

            pc.write(ValueList.call(pc, Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(KeyConstants._U), KeyConstants._ID), pc), ","));
            pc.write("\">");
          }
          pc.write("\r\n");

          // Adds a server field only when U.SERVER is defined and non-empty.
          if ((ParameterExists.call(pc, "U.SERVER")) && 
            (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[10]), "") == 0 ? 0 : 1) != 0) {
            pc.write("<input type=hidden name=server value=\"");
            pc.write(htmlEncode(pc.urlScope().get(this.keys[10])));
            pc.write("\">");
          }
          pc.write("\r\n<a href=javascript:document.forms.cnnx.submit();>");
        }
        else
        {
          pc.write("<i>");
        }
        pc.write("Next</i></a> &nbsp;</div></form>\r\n<br>\r\n\r\n");
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n");
    }
    pc.write("\r\n");
    return null;
  }

  /**
   * No functions are declared, so udfCall returns null, threadCall does nothing and
   * udfDefaultValue hands back the default it receives.
   */
  public final Object udfCall(PageContext pc, UDF udf, int functionIndex)
    throws Throwable
  {
    return null;
  }

  public final void threadCall(PageContext pc, int threadIndex)
    throws Throwable
  {
  }

  public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue)
  {
    return defaultValue;
  }

  private final void initKeys() {
    this.keys = new Collection.Key[] { 
      KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("RANURL"), KeyImpl.intern("DS_GC"), KeyImpl.intern("CHAN"), KeyImpl.intern("GAME"), KeyImpl.intern("PLAYERSERV"), KeyImpl.intern("POST"), KeyImpl.intern("LASTID"), KeyImpl.intern("UID"), KeyImpl.intern("NIC"), 
      KeyImpl.intern("SERVER") };
  }

  /**
   * Escapes HTML-significant characters, and also '=' and every whitespace character as numeric
   * references, so values in unquoted attributes such as href=i.cfm?… cannot break out of them;
   * for example, "a b=c" becomes "a&#32;b&#61;c".
   */
  private static String htmlEncode(Object value) throws PageException {
    String s = Caster.toString(value);
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        case '`': sb.append("&#96;"); break;
        case '=': sb.append("&#61;"); break;
        default:
          if (Character.isWhitespace(c)) sb.append("&#").append((int) c).append(';');
          else sb.append(c);
      }
    }
    return sb.toString();
  }
}
