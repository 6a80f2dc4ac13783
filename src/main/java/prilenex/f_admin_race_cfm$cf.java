/*
 * Renders an admin list of races. It first runs a query named FetchRace that selects every row of
 * race, sorted ascending by the orderby column, from the datasource held in the variable DS. It
 * then writes a heading with two navigation links and, inside the nicetable custom tag, one table
 * row per record: a link to the edit page carrying the row's ID, the row's NAME followed by the
 * word Race, and its TS value as a short date and time. The query must finish before the table
 * because the row loop reads FetchRace's recordCount and columns. The keys array, filled by
 * initKeys in the constructor, supplies the names that call looks up.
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
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Constants;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;

public final class f_admin_race_cfm$cf extends PageImpl {

  private final ImportDefintion[] imports;
  /**
   * Interned names that call indexes by position: 0 is the datasource variable, 1 the query
   * result, 2 the row-count function and 3 the timestamp column.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  public final long getVersion() {
    return -3667992527742311643L;
  }

  public f_admin_race_cfm$cf(PageSource pageSource) {
    // Keys are built first so that call can index them.
    this.initKeys();
    this.imports = new ImportDefintion[0];
    // The page declares no functions, which is why the udf hooks below do nothing.
    this.udfs = new UDFProperties[0];
    this.setPageSource(pageSource);
  }

  public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }

  public final long getSourceLastModified() {
    return 1584228686269L;
  }

  public final long getSourceLength() {
    return 1308L;
  }

  public final long getCompileTime() {
    return 1587912980832L;
  }

  public final int getHash() {
    return 1455459496;
  }

  public final Object call(PageContext context) throws Throwable {
    // Each outputStart is paired with an outputEnd in a finally block, so output nesting stays
    // balanced even when the query throws.
    context.outputStart();

    try {
      // The tag instance comes from the page context's pool and is handed back by reuse in the
      // finally block, so it must not be used after this block.
      Query query = (Query)((PageContextImpl)context).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_Admin_Race.cfm:1");

      try {
        query.hasBody(true);
        // The datasource is whatever value the variable DS holds when the page runs.
        query.setDatasource(context.us().get(this.keys[0]));
        query.setName("FetchRace");
        int queryStart = query.doStartTag();
        // The body runs only when doStartTag does not return SKIP_BODY; the text it writes becomes
        // the SQL that the query tag captures.
        if(queryStart != Tag.SKIP_BODY) {
          context.initBody(query, queryStart);

          try {
            do {
              // The ORDER BY sets the row order, so the position i in the loop below follows
              // ascending orderby values.
              context.write("\r\n  SELECT *\r\n  FROM race\r\n  ORDER BY `orderby` ASC\r\n");
            } while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          } catch(Throwable e) {
            // A failure while writing the body goes to the tag's doCatch, which decides whether it
            // propagates.
            query.doCatch(e);
          } finally {
            // initBody pushes a buffered body only when the start result is not EVAL_BODY_INCLUDE,
            // so it is popped only in that case.
            if(queryStart != Tag.EVAL_BODY_INCLUDE) {
              context.popBody();
            }

            query.doFinally();
          }
        }

        if(query.doEndTag() == Tag.SKIP_PAGE) {
          // A SKIP_PAGE end result stops the rest of the page by throwing a page-scoped Abort.
          throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
      } finally {
        ((PageContextImpl)context).reuse(query);
      }
    } finally {
      context.outputEnd();
    }

    context.write("\r\n\r\n");
    context.outputStart();

    try {
      context.write("\r\n  ");
      context.outputStart();

      try {
        context.write("<b>ADMIN - RACE</b><br><br>\r\n    <a href=\"i.cfm?f=admin_content\">Back</a>&nbsp;-&nbsp;\r\n    <a href=\"../s_loadvar.cfm\" target=\"_new\">Refresh Server</a><Br>&nbsp;<br>");
      } finally {
        context.outputEnd();
      }

      context.write("\r\n  ");
      // Uses the nicetable custom tag, named by setAppendix after the cf_ prefix, with title "no"
      // and width "60%"; the rows below form its body.
      CFTag tag = (CFTag)((PageContextImpl)context).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_Admin_Race.cfm:11");

      try {
        tag.setAppendix("nicetable");
        tag.hasBody(true);
        tag.setDynamicAttribute(null, KeyConstants._title, "no");
        tag.setDynamicAttribute(null, KeyConstants._width, "60%");
        int tagStart = tag.doStartTag();
        if(tagStart != Tag.SKIP_BODY) {
          context.initBody(tag, tagStart);

          try {
            do {
              context.write("\r\n    <tr>\r\n      <td style=\"width: 65%; padding: 0.5em; text-align: center; font-weight: bold; color: skyblue;\" colspan=\"1\">\r\n        Race List\r\n      </td>\r\n      <td style=\"width: 35%; padding: 0.5em; text-align: center; font-weight: bold; color: skyblue;\" colspan=\"1\">\r\n        Updated\r\n      </td>\r\n    </tr>\r\n    ");
              // loop "i" from 1 to FetchRace.recordCount
              double index = 1.0D;
              double step = 1.0D;
              // The upper bound is FetchRace's recordCount(), evaluated once before the first row
              // is written.
              double to = Caster.toDoubleValue(context.getFunction(context.us().getCollection(this.keys[1]), this.keys[2], Constants.EMPTY_OBJECT_ARRAY));
              boolean ascending = step > 0.0D;
              if(step != 0.0D) {
                // The counter is mirrored into the page variable i because every cell reads the
                // row number back from i, not from the local index.
                VariableReference indexRef = VariableInterpreter.getVariableReference(context, "i");
                indexRef.set(index);

                do {
                  // With a step of 1 the loop stops once index exceeds the bound. For 2 records,
                  // rows 1 and 2 are written and index 3 ends it; for 0 records nothing is
                  // written.
                  if(!(ascending ? !(index > to) : index >= to)) {
                    break;
                  }

                  context.write("\r\n      <tr>\r\n        <td style=\"width: 65%; padding: 0.5em; text-align: left;\" colspan=\"1\">\r\n          <a href=\"?f=admin_race_edit&amp;ID=");
                  // Each cell reads a query column and then the row whose key is the string form
                  // of i; ID fills the edit link's parameter.
                  context.write(Caster.toString(context.get(context.getCollection(context.us().getCollection(this.keys[1]), KeyConstants._ID), KeyImpl.init(Caster.toString(context.us().get(KeyConstants._I))))));
                  context.write("\">");
                  context.write(Caster.toString(context.get(context.getCollection(context.us().getCollection(this.keys[1]), KeyConstants._NAME), KeyImpl.init(Caster.toString(context.us().get(KeyConstants._I))))));
                  // The link text is the NAME value with " Race" appended directly after it.
                  context.write(" Race</a>\r\n        </td>\r\n\r\n        <td style=\"width: 35%; padding: 0.5em; text-align: left;\" colspan=\"1\">\r\n          <span style=\"color: skyblue; font-weight: bold; padding: 0.35em; width: 100%; text-align: center;\">\r\n            ");
                  // The same TS value is written twice, once through DateFormat and once through
                  // TimeFormat, both with the short mask.
                  context.write(DateFormat.call(context, context.get(context.getCollection(context.us().getCollection(this.keys[1]), this.keys[3]), KeyImpl.init(Caster.toString(context.us().get(KeyConstants._I)))), "short"));
                  context.write(" ");
                  context.write(TimeFormat.call(context, context.get(context.getCollection(context.us().getCollection(this.keys[1]), this.keys[3]), KeyImpl.init(Caster.toString(context.us().get(KeyConstants._I)))), "short"));
                  context.write("\r\n          </span>\r\n        </td>\r\n      </tr>\r\n    ");
                  index += step;
                  indexRef.set(index);
                } while(step != 0.0D);
              }

              context.write("\r\n  ");
            } while(tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
          } catch(Throwable e) {
            tag.doCatch(e);
          } finally {
            if(tagStart != Tag.EVAL_BODY_INCLUDE) {
              context.popBody();
            }

            tag.doFinally();
          }
        }

        // As with the query, SKIP_PAGE from the custom tag ends the page.
        if(tag.doEndTag() == Tag.SKIP_PAGE) {
          throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
      } finally {
        ((PageContextImpl)context).reuse(tag);
      }

      context.write("\r\n");
    } finally {
      context.outputEnd();
    }

    context.write("\r\n");
    return null;
  }

  public final Object udfCall(PageContext context, UDF udf, int index) throws Throwable {
    // With no functions on the page there is nothing to dispatch, so null is returned.
    return null;
  }

  public final void threadCall(PageContext context, int index) throws Throwable {
  }

  /**
   * Without functions there are no argument defaults to compute, so the caller's default is passed
   * through.
   */
  public final Object udfDefaultValue(PageContext context, int udfIndex, int argIndex, Object defaultValue) {
    return defaultValue;
  }

  private final void initKeys() {
    // The order matters because call reads these by index.
    this.keys = new Collection.Key[]{KeyImpl.intern("DS"), KeyImpl.intern("FETCHRACE"), KeyImpl.intern("recordCount"), KeyImpl.intern("TS")};
  }
}
