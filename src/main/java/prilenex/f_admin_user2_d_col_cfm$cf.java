/*
 * Serves an admin screen that shows one row of a per-game col table and, when its own form is
 * posted back, writes the edited fields to that row. A request first passes two gates: the
 * IHASRUNFLAG parameter must exist, and session ADMINFLAG must be at least 5; otherwise the page
 * aborts. It then builds TBLNAME from session GAME and the URL values and loads the row into the
 * query "get". A post (detected by form.GOODID) has its fields normalised, is saved together with
 * an audit insert and a tasklog update, and "get" is then reloaded. The edit form is always
 * rendered from "get", so it shows the saved values after a post.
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
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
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
 * Runs as a single page through call(); the only state kept between requests is the keys array,
 * which is filled once in the constructor.
 */
public final class f_admin_user2_d_col_cfm$cf extends PageImpl {

    /**
     * Always an empty array, since the page declares no imports.
     */
    private final ImportDefintion[] imports;
    /**
     * Interned scope keys that call() reads by position, so the order set in initKeys is part of
     * the contract: for example keys[4] is GAME, keys[5] is TBLNAME and keys[9] is DS.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first so that keys is filled before any call() can index into it; no UDFs are
     * registered, which matches udfCall returning null.
     */
    public f_admin_user2_d_col_cfm$cf(PageSource source) {
	initKeys();
	this.imports = new ImportDefintion[0];
	this.udfs = new UDFProperties[0];
	this.setPageSource(source);
    }
      
    /**
     * This getter and the four that follow each return a constant held in the class, so their
     * values never change while the application runs.
     */
    public final long getVersion() {
	return -3667992527742311643L;
    }
    /**
     * Builds a new empty array on each call instead of returning the imports field, but both are
     * empty, so callers see the same result.
     */
    public final ImportDefintion[] getImportDefintions() {
	return new ImportDefintion[0];
    }
	      
    public final long getSourceLastModified() {
	return 1586406924983L;
    }

    public final long getSourceLength() {
	return 11419L;
    }

    public final long getCompileTime() {
	return 1586474643995L;
    }

    public final int getHash() {
	return 717611870;
    }

    /**
     * Handles the whole request in one pass and returns null; all output goes through pc.write,
     * and every tag instance it borrows from the context is handed back in a finally block, even
     * when an abort is thrown.
     */
    public final Object call(PageContext pc) throws Throwable {
	// only reachable through the including page
	if((Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"),"NO")==0?1:0)!=0)
	{
	    pc.outputStart();
	    try {
		pc.write("Direct access violation");
	    } finally {
		pc.outputEnd();
	    }
	    // The abort tag is taken from the context's pool and returned by reuse in finally; when
	    // doEndTag answers SKIP_PAGE, the thrown page-scope Abort stops all processing below.
	    Abort $CF_Abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_col.cfm:1");
	    try {
		$CF_Abort.doStartTag();
		if($CF_Abort.doEndTag()==Tag.SKIP_PAGE) {
		    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
	    } finally{
		((PageContextImpl)pc).reuse($CF_Abort);
	    }
	}
	// admin level 5 or higher required
	if((Operator.compare(pc.sessionScope().get(keys[0]),5.0)<0?1:0)!=0)
	{
	    // Unlike the direct-access check, this abort writes no message, so a low-level session
	    // just gets an empty page.
	    Abort $CF_Abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_col.cfm:1");
	    try {
		$CF_Abort.doStartTag();
		if($CF_Abort.doEndTag()==Tag.SKIP_PAGE) {
		    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
	    } finally{
		((PageContextImpl)pc).reuse($CF_Abort);
	    }
	}
	pc.write("\r\n\r\n");
	// CHECKNO holds a comma list of 19 scope-qualified field names, and CHECKCHAR is reset to
	// empty; both are set before the include, so s_check.cfm sees these values whenever it reads
	// them.
	pc.us().set(keys[1],"url.se,url.id,form.goodid,form.pop,form.land,form.ore,form.class,form.housing,form.commercial,form.industry,form.agriculture,form.mining,form.planet,form.type,form.dpcounter,form.shipyard,form.d_block,form.d_rating,form.sat");
	pc.write("\r\n");
	pc.us().set(keys[2],"");
	pc.write("\r\n");
	pc.doInclude("s_check.cfm", false);
	pc.write("\r\n\r\n\r\n\r\n");
	// Replaces url.SE with 0 when it is not numeric or contains a space, so the table suffix built
	// below is numeric: "7" stays, while "7 " or "x" becomes 0.
	if((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(keys[3])),"NO")==0?1:0)!=0||Operator.ct(pc.urlScope().get(keys[3])," "))
	{
	    pc.urlScope().set(keys[3],ConstantsDouble._0);
	}
	pc.write("\r\n");
	// table name suffix depends on the game edition
	if((Operator.compare(pc.sessionScope().get(keys[4]),"UC")==0?1:0)!=0)
	{
	    pc.write("\r\n\t");
	    // UC suffix is the last character of url.UID followed by SE; for uid=1234 and se=7 this
	    // gives "47", so the table read later is col47.
	    pc.us().set(keys[5],Right.call(pc, Caster.toString(pc.urlScope().get(keys[6])),1.0).concat(Caster.toString(pc.urlScope().get(keys[3]))));
	    pc.write("\r\n");
	}
	else
	{
	    if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)!=0)
	    {
		pc.write("\r\n\t");
		// uc2 uses SE alone, so se=3 gives table col3.
		pc.us().set(keys[5],pc.urlScope().get(keys[3]));
		pc.write("\r\n");
	    }
	    else
	    {
		pc.write("\r\n\t");
		// Any other game gets an empty suffix, so queries target the plain col table.
		pc.us().set(keys[5],"");
		pc.write("\r\n");
	    }
	}
	pc.write("\r\n\r\n");
	pc.outputStart();
	try {
	    // The RANURL value is placed directly before "f=" in the link, and every URL or session
	    // value written into the href goes through HTMLEditFormat.
	    pc.write("<b>ADMIN - COL</b> - <a href=\"i.cfm?");
	    pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[7]))));
	    pc.write("f=admin_user2_d&game=");
	    pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.sessionScope().get(keys[4]))));
	    pc.write("&uid=");
	    pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[6]))));
	    pc.write("\">Back</a>");
	    // The Refresh link is shown only when url.ID is present; it repeats id, uid and se so that
	    // reloading gives the same table and row.
	    if(ParameterExists.call(pc, "url.ID"))
	    {
		pc.write(" / <a href=\"i.cfm?f=admin_user2_d_col&game=");
		pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.sessionScope().get(keys[4]))));
		pc.write("&id=");
		pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._ID))));
		pc.write("&uid=");
		pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[6]))));
		pc.write("&se=");
		pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
		pc.write("\">Refresh</a>");
	    }
	    pc.write("<Br>&nbsp;<br>&nbsp;<br>");
	} finally {
	    pc.outputEnd();
	}
	pc.write("\r\n\r\n");
	// RC is set to 0 at this point in the variables read through us().
	pc.us().set(keys[8],ConstantsDouble._0);
	pc.write("\r\n");
	if(ParameterExists.call(pc, "url.ID"))
	{
	    pc.write("\r\n");
	    // The ID is normalised the same way as SE but to the string "0", so "15" passes while "15
	    // " or "abc" becomes "0" before it reaches the SQL text.
	    if((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)),"NO")==0?1:0)!=0||Operator.ct(pc.urlScope().get(KeyConstants._ID)," "))
	    {
		pc.urlScope().set(KeyConstants._ID,"0");
	    }
	    pc.write("\r\n\t");
	    pc.outputStart();
	    try {
		// Loads the target row into "get" from the datasource named by DS; the subselect adds the
		// planet type name as the column typename, which the audit insert reads later.
		Query $CF_Query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_col.cfm:24");
		try {
		    $CF_Query.hasBody(true);
		    $CF_Query.setDatasource(pc.us().get(keys[9]));
		    $CF_Query.setName("get");
		    int $CF_Query_doStartTag=$CF_Query.doStartTag();
		    if($CF_Query_doStartTag!=Tag.SKIP_BODY) {
			pc.initBody($CF_Query,$CF_Query_doStartTag);
			try {
			    do {
				pc.write("select *, (select name from planet_type where planet_type.id=c.type) as typename from col");
				pc.writePSQ(Caster.toString(pc.us().get(keys[5])));
				pc.write(" c where id=");
				pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
			    }while($CF_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
			} catch(Throwable $CF_Query_t) {
			    $CF_Query.doCatch($CF_Query_t);
			} finally {
			    // The body is popped only when it was buffered, which keeps the output stack
			    // balanced whether or not the query body was included directly.
			    if($CF_Query_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
			    $CF_Query.doFinally();
			}
		    }
		    if($CF_Query.doEndTag()==Tag.SKIP_PAGE) {
			throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		    }
		} finally{
		    ((PageContextImpl)pc).reuse($CF_Query);
		}
	    } finally {
		pc.outputEnd();
	    }
	    pc.write("\r\n\t");
	    // Only uc2 needs getm: goods with id below 11, in id order, which feed the mineral
	    // dropdown further down.
	    if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)!=0)
	    {
		pc.outputStart();
		try {
		    Query $CF_Query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_col.cfm:25");
		    try {
			$CF_Query.hasBody(true);
			$CF_Query.setDatasource(pc.us().get(keys[9]));
			$CF_Query.setName("getm");
			int $CF_Query_doStartTag=$CF_Query.doStartTag();
			if($CF_Query_doStartTag!=Tag.SKIP_BODY) {
			    pc.initBody($CF_Query,$CF_Query_doStartTag);
			    try {
				do {
				    pc.write("select id, name from good where id<11 order by id asc");
				}while($CF_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
			    } catch(Throwable $CF_Query_t) {
				$CF_Query.doCatch($CF_Query_t);
			    } finally {
				if($CF_Query_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
				$CF_Query.doFinally();
			    }
			}
			if($CF_Query.doEndTag()==Tag.SKIP_PAGE) {
			    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
		    } finally{
			((PageContextImpl)pc).reuse($CF_Query);
		    }
		} finally {
		    pc.outputEnd();
		}
	    }
	    pc.write("\r\n");
	    // Everything below, including saving and the form, needs at least one row in "get"; with
	    // no row the page ends after the header links.
	    if((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._GET)),0.0)>0?1:0)!=0)
	    {
		pc.write("\r\n\t");
		// form.GOODID only arrives when the form below is submitted, so its presence is what
		// separates a save from a plain view.
		if(ParameterExists.call(pc, "form.GOODID"))
		{
		    // empty or non-numeric form values are written as NULL
		    pc.write("\r\n\r\n\t\t");
		    // Example: "" and "12a" both become the text NULL, which is later written unquoted
		    // into the SQL, while "40" is left unchanged.
		    if(Operator.compare(pc.formScope().get(keys[10]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[10])),"NO")==0)
		    {
			pc.formScope().set(keys[10],"NULL");
		    }
		    pc.write("\r\n\t\t");
		    if(Operator.compare(pc.formScope().get(keys[11]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[11])),"NO")==0)
		    {
			pc.formScope().set(keys[11],"NULL");
		    }
		    pc.write("\r\n\t\t");
		    // Loyalty is checked only when the game is not uc2, matching the UPDATE, which writes
		    // loyalty only for those games.
		    if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)==0&&(Operator.compare(pc.formScope().get(keys[12]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[12])),"NO")==0))
		    {
			pc.formScope().set(keys[12],"NULL");
		    }
		    pc.write("\r\n\t\t");
		    // Land, ore and class exist only for GC, so they are normalised only there and written
		    // only in the GC branch of the UPDATE.
		    if((Operator.compare(pc.sessionScope().get(keys[4]),"GC")==0?1:0)!=0)
		    {
			pc.write("\r\n\t\t\t");
			if(Operator.compare(pc.formScope().get(keys[13]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[13])),"NO")==0)
			{
			    pc.formScope().set(keys[13],"NULL");
			}
			pc.write("\r\n\t\t\t");
			if(Operator.compare(pc.formScope().get(keys[14]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[14])),"NO")==0)
			{
			    pc.formScope().set(keys[14],"NULL");
			}
			pc.write("\r\n\t\t\t");
			if(Operator.compare(pc.formScope().get(KeyConstants._CLASS),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(KeyConstants._CLASS)),"NO")==0)
			{
			    pc.formScope().set(KeyConstants._CLASS,"NULL");
			}
			pc.write("\r\n\t\t");
		    }
		    pc.write("\r\n\t\t");
		    if(Operator.compare(pc.formScope().get(keys[15]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[15])),"NO")==0)
		    {
			pc.formScope().set(keys[15],"NULL");
		    }
		    pc.write("\r\n\t\t");
		    if(Operator.compare(pc.formScope().get(keys[16]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[16])),"NO")==0)
		    {
			pc.formScope().set(keys[16],"NULL");
		    }
		    pc.write("\r\n\t\t");
		    if(Operator.compare(pc.formScope().get(keys[17]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[17])),"NO")==0)
		    {
			pc.formScope().set(keys[17],"NULL");
		    }
		    pc.write("\r\n\t\t");
		    if(Operator.compare(pc.formScope().get(keys[18]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[18])),"NO")==0)
		    {
			pc.formScope().set(keys[18],"NULL");
		    }
		    pc.write("\r\n\t\t");
		    if(Operator.compare(pc.formScope().get(keys[19]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[19])),"NO")==0)
		    {
			pc.formScope().set(keys[19],"NULL");
		    }
		    pc.write("\r\n\t\t");
		    if(Operator.compare(pc.formScope().get(KeyConstants._TYPE),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(KeyConstants._TYPE)),"NO")==0)
		    {
			pc.formScope().set(KeyConstants._TYPE,"NULL");
		    }
		    pc.write("\r\n\t\t");
		    if(Operator.compare(pc.formScope().get(keys[20]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[20])),"NO")==0)
		    {
			pc.formScope().set(keys[20],"NULL");
		    }
		    pc.write("\r\n\t\t");
		    // d_block and d_rating belong to every game except uc2, the same split the UPDATE
		    // uses.
		    if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)==0)
		    {
			pc.write("\r\n\t\t\t");
			if(Operator.compare(pc.formScope().get(keys[21]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[21])),"NO")==0)
			{
			    pc.formScope().set(keys[21],"NULL");
			}
			pc.write("\r\n\t\t\t");
			if(Operator.compare(pc.formScope().get(keys[22]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[22])),"NO")==0)
			{
			    pc.formScope().set(keys[22],"NULL");
			}
			pc.write("\r\n\t\t");
		    }
		    pc.write("\r\n\t\t");
		    if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)!=0)
		    {
			pc.write("\r\n\t\t\t");
			// Protection is written quoted, so it gets no numeric test; the default "" makes a
			// missing field count as empty, and any value that is empty or contains "[" is turned
			// into NULL.
			if(Operator.compare(pc.formScope().get(keys[23],""),"")==0||Operator.ct(pc.formScope().get(keys[23]),"["))
			{
			    pc.formScope().set(keys[23],"NULL");
			}
			pc.write("\r\n\t\t\t");
			// Shipyard and sat are uc2-only numeric fields, normalised to NULL under the same
			// empty or non-numeric rule as the others.
			if(Operator.compare(pc.formScope().get(keys[24]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[24])),"NO")==0)
			{
			    pc.formScope().set(keys[24],"NULL");
			}
			pc.write("\r\n\t\t\t");
			if(Operator.compare(pc.formScope().get(keys[25]),"")==0||Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[25])),"NO")==0)
			{
			    pc.formScope().set(keys[25],"NULL");
			}
			pc.write("\r\n\t\t");
		    }
		    pc.write("\r\n\t\t");
		    pc.outputStart();
		    try {
			// This unnamed query sends one SQL text holding three semicolon-separated statements:
			// the row update, the audit insert and the tasklog update.
			Query $CF_Query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_col.cfm:53");
			try {
			    $CF_Query.hasBody(true);
			    $CF_Query.setDatasource(pc.us().get(keys[9]));
			    int $CF_Query_doStartTag=$CF_Query.doStartTag();
			    if($CF_Query_doStartTag!=Tag.SKIP_BODY) {
				pc.initBody($CF_Query,$CF_Query_doStartTag);
				try {
				    do {
					pc.write("\r\n\r\n\t\t\t\t");
					// This second round runs inside the query body, just before the SQL text is
					// built, and clears a field to "" only when it is non-numeric and also
					// contains a space.
					if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[10])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[10])," "))
					{
					    pc.formScope().set(keys[10],"");
					}
					pc.write("\r\n\t\t");
					if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[11])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[11])," "))
					{
					    pc.formScope().set(keys[11],"");
					}
					pc.write("\r\n\t\t");
					if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)==0&&(Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[12])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[12])," "))
					{
					    pc.formScope().set(keys[12],"");
					}
					pc.write("\r\n\t\t");
					if((Operator.compare(pc.sessionScope().get(keys[4]),"GC")==0?1:0)!=0)
					{
					    pc.write("\r\n\t\t\t");
					    if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[13])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[13])," "))
					    {
						pc.formScope().set(keys[13],"");
					    }
					    pc.write("\r\n\t\t\t");
					    if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[14])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[14])," "))
					    {
						pc.formScope().set(keys[14],"");
					    }
					    pc.write("\r\n\t\t\t");
					    if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(KeyConstants._CLASS)),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(KeyConstants._CLASS)," "))
					    {
						pc.formScope().set(KeyConstants._CLASS,"");
					    }
					    pc.write("\r\n\t\t");
					}
					pc.write("\r\n\t\t");
					if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[15])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[15])," "))
					{
					    pc.formScope().set(keys[15],"");
					}
					pc.write("\r\n\t\t");
					if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[16])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[16])," "))
					{
					    pc.formScope().set(keys[16],"");
					}
					pc.write("\r\n\t\t");
					if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[17])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[17])," "))
					{
					    pc.formScope().set(keys[17],"");
					}
					pc.write("\r\n\t\t");
					if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[19])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[19])," "))
					{
					    pc.formScope().set(keys[19],"");
					}
					pc.write("\r\n\t\t");
					if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[20])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[20])," "))
					{
					    pc.formScope().set(keys[20],"");
					}
					pc.write("\r\n\t\t");
					if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)==0)
					{
					    pc.write("\r\n\t\t\t");
					    if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[21])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[21])," "))
					    {
						pc.formScope().set(keys[21]," ");
					    }
					    pc.write("\r\n\t\t\t");
					    if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[22])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[22])," "))
					    {
						pc.formScope().set(keys[22],"");
					    }
					    pc.write("\r\n\t\t");
					}
					pc.write("\r\n\t\t");
					if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)!=0)
					{
					    pc.write("\r\n\t\t\t");
					    // For uc2 the protection value is cleared only when it contains both "["
					    // and a space.
					    if(Operator.ct(pc.formScope().get(keys[23]),"[")&&Operator.ct(pc.formScope().get(keys[23])," "))
					    {
						pc.formScope().set(keys[23],"");
					    }
					    pc.write("\r\n\t\t\t");
					    if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[24])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[24])," "))
					    {
						pc.formScope().set(keys[24],"");
					    }
					    pc.write("\r\n\t\t\t");
					    if((Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[25])),"NO")==0?1:0)!=0&&Operator.ct(pc.formScope().get(keys[25])," "))
					    {
						pc.formScope().set(keys[25],"");
					    }
					    pc.write("\r\n\t\t");
					}
					pc.write("\r\n\t\t");
					// The ID is checked again right before it is written into the WHERE clause,
					// with the same "0" replacement as before.
					if((Operator.compare(IsNumeric.call(pc, pc.urlScope().get(KeyConstants._ID)),"NO")==0?1:0)!=0||Operator.ct(pc.urlScope().get(KeyConstants._ID)," "))
					{
					    pc.urlScope().set(KeyConstants._ID,"0");
					}
					// Writes to the table chosen by TBLNAME, so the same suffix rules decide both
					// which row is read and which row is updated.
					pc.write("\r\n\r\n\t\tupdate col");
					pc.writePSQ(Caster.toString(pc.us().get(keys[5])));
					pc.write("\r\n\t\tset goodid=");
					pc.writePSQ(Caster.toString(pc.formScope().get(keys[10])));
					pc.write(",pop=");
					pc.writePSQ(Caster.toString(pc.formScope().get(keys[11])));
					// The column list follows the game: loyalty for every game except uc2, class,
					// land and ore only for GC, and the infra and type columns for every game.
					if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)==0)
					{
					    pc.write(",loyalty=");
					    pc.writePSQ(Caster.toString(pc.formScope().get(keys[12])));
					}
					pc.write(" ");
					if((Operator.compare(pc.sessionScope().get(keys[4]),"GC")==0?1:0)!=0)
					{
					    pc.write(",class=");
					    pc.writePSQ(Caster.toString(pc.formScope().get(KeyConstants._CLASS)));
					    pc.write(",land=");
					    pc.writePSQ(Caster.toString(pc.formScope().get(keys[13])));
					    pc.write(",ore=");
					    pc.writePSQ(Caster.toString(pc.formScope().get(keys[14])));
					    pc.write(" ");
					}
					pc.write(" ,housing=");
					pc.writePSQ(Caster.toString(pc.formScope().get(keys[15])));
					pc.write(",commercial=");
					pc.writePSQ(Caster.toString(pc.formScope().get(keys[16])));
					pc.write(",industry=");
					pc.writePSQ(Caster.toString(pc.formScope().get(keys[17])));
					pc.write(",agriculture=");
					pc.writePSQ(Caster.toString(pc.formScope().get(keys[18])));
					pc.write(",mining=");
					pc.writePSQ(Caster.toString(pc.formScope().get(keys[19])));
					pc.write(",type=");
					pc.writePSQ(Caster.toString(pc.formScope().get(KeyConstants._TYPE)));
					pc.write(",planet=");
					pc.writePSQ(Caster.toString(pc.formScope().get(keys[20])));
					if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)==0)
					{
					    pc.write(",d_block=");
					    pc.writePSQ(Caster.toString(pc.formScope().get(keys[21])));
					    pc.write(",d_rating=");
					    pc.writePSQ(Caster.toString(pc.formScope().get(keys[22])));
					}
					// A protection value of NULL is written bare so the column becomes SQL NULL;
					// anything else is wrapped in single quotes as text.
					if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)!=0)
					{
					    if(Operator.compare(pc.formScope().get(keys[23]),"NULL")==0)
					    {
						pc.write(",protection=NULL");
					    }
					    else
					    {
						pc.write(",protection='");
						pc.writePSQ(Caster.toString(pc.formScope().get(keys[23])));
						pc.write("'");
					    }
					    pc.write(",shipyard=");
					    pc.writePSQ(Caster.toString(pc.formScope().get(keys[24])));
					    pc.write(",sat=");
					    pc.writePSQ(Caster.toString(pc.formScope().get(keys[25])));
					}
					pc.write("\r\n\t\twhere id=");
					pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
					// Adds an audit row flagged 1 with the current time, the row's USERID, and the
					// session USERNAME cut to at most 20 characters by Left.
					pc.write(";\r\n\r\n\t\tinsert into user_pm_abuse\r\n\t\t\t(aflag,datetime, userfrom, admin, name2)\r\n\t\t\tvalues\r\n\t\t\t(1,");
					pc.writePSQ(Caster.toString(Now.call(pc)));
					pc.write(",");
					// USERID and TYPENAME come from "get" as it was loaded before this update, so
					// the audit text records the type name from before the edit.
					pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[26])));
					pc.write(",'");
					pc.writePSQ(Left.call(pc, Caster.toString(pc.sessionScope().get(keys[27])),20.0));
					pc.write("','System edited : ");
					pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[28])));
					pc.write(" ");
					// The suffix is the last two characters of the ID in upper-case base 36:
					// id=1000 is "rs" in base 36 (27*36+28), which gives "RS", and id=5 gives "5".
					pc.writePSQ(Right.call(pc, UCase.call(pc, FormatBaseN.call(pc, Caster.toDoubleValue(pc.urlScope().get(KeyConstants._ID)),36.0) ),2.0));
					// Appends ",3" to the tasklog of the user_online row whose id equals the row's
					// USERID.
					pc.write("');\r\n\r\n\t\tupdate user_online\r\n\t\tset tasklog=CONCAT(tasklog,',3')\r\n\t\twhere id=");
					pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[26])));
					pc.write("\r\n\t");
				    }while($CF_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				} catch(Throwable $CF_Query_t) {
				    $CF_Query.doCatch($CF_Query_t);
				} finally {
				    if($CF_Query_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
				    $CF_Query.doFinally();
				}
			    }
			    if($CF_Query.doEndTag()==Tag.SKIP_PAGE) {
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			    }
			} finally{
			    ((PageContextImpl)pc).reuse($CF_Query);
			}
		    } finally {
			pc.outputEnd();
		    }
		    pc.write("\r\n\r\n\t\t");
		    pc.outputStart();
		    try {
			pc.write("<b>Saved!<br><br></b>");
		    } finally {
			pc.outputEnd();
		    }
		    pc.write("\r\n\t\t");
		    pc.outputStart();
		    try {
			// Reloads "get" after the save so the form below shows the stored values; it names the
			// table directly instead of using an alias but returns the same columns, typename
			// included.
			Query $CF_Query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_col.cfm:94");
			try {
			    $CF_Query.hasBody(true);
			    $CF_Query.setDatasource(pc.us().get(keys[9]));
			    $CF_Query.setName("get");
			    int $CF_Query_doStartTag=$CF_Query.doStartTag();
			    if($CF_Query_doStartTag!=Tag.SKIP_BODY) {
				pc.initBody($CF_Query,$CF_Query_doStartTag);
				try {
				    do {
					pc.write("\r\n\t\t\tselect *, (select name from planet_type where planet_type.id=col");
					pc.writePSQ(Caster.toString(pc.us().get(keys[5])));
					pc.write(".type)\r\n\t\t\tas typename from col");
					pc.writePSQ(Caster.toString(pc.us().get(keys[5])));
					pc.write("\r\n\t\t\twhere id=");
					pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
					pc.write("\r\n\t\t");
				    }while($CF_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				} catch(Throwable $CF_Query_t) {
				    $CF_Query.doCatch($CF_Query_t);
				} finally {
				    if($CF_Query_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
				    $CF_Query.doFinally();
				}
			    }
			    if($CF_Query.doEndTag()==Tag.SKIP_PAGE) {
				throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			    }
			} finally{
			    ((PageContextImpl)pc).reuse($CF_Query);
			}
		    } finally {
			pc.outputEnd();
		    }
		    pc.write("\r\n\t");
		}
		pc.write("\r\n\r\n\t");
		pc.outputStart();
		try {
		    pc.write("\r\n");
		    // The custom tag cf_nicetable wraps the form and receives title="no"; its body is
		    // evaluated again each time doAfterBody returns EVAL_BODY_AGAIN.
		    CFTag $CF_CFTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2_d_col.cfm:102");
		    try {
			$CF_CFTag.setAppendix("nicetable");
			$CF_CFTag.hasBody(true);
			$CF_CFTag.setDynamicAttribute(null,KeyConstants._title,"no");
			int $CF_CFTag_doStartTag=$CF_CFTag.doStartTag();
			if($CF_CFTag_doStartTag!=Tag.SKIP_BODY) {
			    pc.initBody($CF_CFTag,$CF_CFTag_doStartTag);
			    try {
				do {
				    // The form posts back to this same page with id, uid and se in the URL, so the
				    // save branch above handles the submission.
				    pc.write("\r\n<tr><form action=\"i.cfm?");
				    pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[7]))));
				    pc.write("f=admin_user2_d_col&id=");
				    pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._ID))));
				    pc.write("&uid=");
				    pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[6]))));
				    pc.write("&se=");
				    pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get(keys[3]))));
				    pc.write("\" method=post><td align=right>&nbsp;EmpireID&nbsp;</td><td>");
				    // EmpireID is shown as plain text from USERID and is not an input, so it
				    // cannot be changed from this form.
				    pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[26])));
				    pc.write("</td></tr>\r\n<tr><td align=right>&nbsp;Mineral&nbsp;</td><td><select name=goodid class=pic>");
				    // For uc2 the options come from getm, one per good row, and the option whose
				    // id equals get.GOODID is marked selected.
				    if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)!=0)
				    {
					lucee.runtime.type.Query $CF_Query = pc.getQuery("getm");
					int $CF_Query_id = pc.getId();
					// The current row is saved before the loop and restored in finally; addQuery
					// makes the row's columns resolve as plain names, and removeQuery undoes that
					// afterwards.
					int $CF_Query_currentrow = $CF_Query.getCurrentrow($CF_Query_id);
					if($CF_Query.getRecordcount()>0) {
					    int $CF_Query_startRow=1;
					    NumberIterator $CF_Query_itr = NumberIterator.load($CF_Query_startRow, $CF_Query.getRecordcount());
					    pc.us().addQuery($CF_Query);
					    int $CF_Query_countRow=$CF_Query_startRow-1;
					    try {
						while($CF_Query_itr.isValid($CF_Query_countRow+1) && $CF_Query.go($CF_Query_itr.current(),$CF_Query_id)) {
						    $CF_Query_countRow=$CF_Query_itr.current();
						    pc.write("<option value=");
						    pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						    pc.write(" ");
						    if((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[10]),pc.us().get(KeyConstants._ID))==0?1:0)!=0)
						    {
							pc.write("selected");
						    }
						    pc.write(">");
						    pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
						    pc.write("</option>");
						}
					    } finally {
						$CF_Query.go($CF_Query_currentrow,$CF_Query_id);
						pc.us().removeQuery();
						NumberIterator.release($CF_Query_itr);
					    }
					}
				    }
				    else
				    {
					// goods 1 to 6, names taken from application variables
					double $CF_For_start=1D;
					double $CF_For_tostart=6D;
					double $CF_For_step=1D;
					// The flags come from the step: a positive step gives an ascending loop, and a
					// zero step would skip the loop entirely.
					boolean $CF_For_asc=$CF_For_step>0D;
					boolean $CF_For_execute=$CF_For_step!=0D;
					if($CF_For_execute) {
					    VariableReference $CF_For_currentVariable=VariableInterpreter.getVariableReference(pc,"i");
					    $CF_For_currentVariable.set($CF_For_start);
					    double $CF_For_currentValue=$CF_For_start;
					    // Ascending means the loop runs while the value is not above 6, so i takes
					    // the values 1 through 6 and six options are written.
					    for(;$CF_For_asc?!($CF_For_currentValue>$CF_For_tostart):($CF_For_currentValue>=$CF_For_tostart);) {
						pc.write("<option value=");
						pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
						pc.write(" ");
						if((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[10]),pc.us().get(KeyConstants._I))==0?1:0)!=0)
						{
						    pc.write("selected");
						}
						pc.write(">");
						// The variable name is built from i and then evaluated: i=3 reads
						// application.s_getvalue_good_3_name.
						pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_name")})));
						pc.write("</option>");
						$CF_For_currentVariable.set($CF_For_currentValue+=$CF_For_step);
					    }
					}
				    }
				    pc.write("</select></td></tr>\r\n\r\n");
				    if((Operator.compare(pc.sessionScope().get(keys[4]),"GC")==0?1:0)!=0)
				    {
					// Class is shown only for GC, the only game whose save branch reads
					// form.class.
					pc.write("\r\n<tr><td align=right>&nbsp;Class&nbsp; <font color=gray class=smallfont>(GC Only)&nbsp;</font></td><td><input type=text value=\"");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._CLASS)));
					pc.write("\" name=\"class\" size=\"20\" class=\"pic\"></td></tr>\r\n");
				    }
				    pc.write("\r\n<tr><td align=right>&nbsp;Pop&nbsp;</td><td><input type=text value=\"");
				    pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[11])));
				    pc.write("\" name=\"pop\" size=\"20\" class=\"pic\"></td></tr>\r\n");
				    // The Loyalty field is hidden for uc2, matching the save branch that skips
				    // loyalty there.
				    if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)==0)
				    {
					pc.write("<tr><td align=right>&nbsp;Loyalty&nbsp;</td><td><input type=text value=\"");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[12])));
					pc.write("\" name=\"loyalty\" size=\"20\" class=\"pic\"></td></tr>");
				    }
				    pc.write("\r\n");
				    if((Operator.compare(pc.sessionScope().get(keys[4]),"GC")==0?1:0)!=0)
				    {
					pc.write("\r\n<tr><td align=right>&nbsp;Land&nbsp; <font color=gray class=smallfont>(GC Only)&nbsp;</td><td><input type=text value=\"");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[13])));
					pc.write("\" name=\"land\" size=\"20\" class=\"pic\"></td></tr>\r\n<tr><td align=right>&nbsp;Ore&nbsp; <font color=gray class=smallfont>(GC Only)&nbsp;</td><td><input type=text value=\"");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[14])));
					pc.write("\" name=\"ore\" size=\"20\" class=\"pic\"></td></tr>\r\n");
				    }
				    pc.write("\r\n<tr><td align=right>&nbsp;Housing&nbsp;<font color=gray class=smallfont>(Infra)&nbsp;</td><td><input type=text value=\"");
				    pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[15])));
				    pc.write("\" name=\"housing\" size=\"20\" class=\"pic\"></td></tr>\r\n<tr><td align=right>&nbsp;Commercial&nbsp;&nbsp;<font color=gray class=smallfont>(Infra)&nbsp;</td><td><input type=text value=\"");
				    pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[16])));
				    pc.write("\" name=\"commercial\" size=\"20\" class=\"pic\"></td></tr>\r\n<tr><td align=right>&nbsp;Industry&nbsp;&nbsp;<font color=gray class=smallfont>(Infra)&nbsp;</td><td><input type=text value=\"");
				    pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[17])));
				    pc.write("\" name=\"industry\" size=\"20\" class=\"pic\"></td></tr>\r\n<tr><td align=right>&nbsp;Agriculture&nbsp;&nbsp;<font color=gray class=smallfont>(Infra)&nbsp;</td><td><input type=text value=\"");
				    pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[18])));
				    pc.write("\" name=\"agriculture\" size=\"20\" class=\"pic\"></td></tr>\r\n<tr><td align=right>&nbsp;Mining&nbsp;&nbsp;<font color=gray class=smallfont>(Infra)&nbsp;</td><td><input type=text value=\"");
				    pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[19])));
				    pc.write("\" name=\"mining\" size=\"20\" class=\"pic\"></td></tr>\r\n\r\n");
				    pc.outputStart();
				    try {
					Query $CF_Query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_col.cfm:123");
					try {
					    $CF_Query.hasBody(true);
					    $CF_Query.setDatasource(pc.us().get(keys[9]));
					    // Lists every planet type for the dropdown; the lvl column is selected
					    // only for UC, which is also the only game that prints "Lvl" below.
					    $CF_Query.setName("pt");
					    int $CF_Query_doStartTag=$CF_Query.doStartTag();
					    if($CF_Query_doStartTag!=Tag.SKIP_BODY) {
						pc.initBody($CF_Query,$CF_Query_doStartTag);
						try {
						    do {
							pc.write("\r\n\tselect id,name");
							if((Operator.compare(pc.sessionScope().get(keys[4]),"UC")==0?1:0)!=0)
							{
							    pc.write(",lvl");
							}
							pc.write(", `desc`\r\n\tfrom planet_type\r\n\torder by id asc\r\n");
						    }while($CF_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						} catch(Throwable $CF_Query_t) {
						    $CF_Query.doCatch($CF_Query_t);
						} finally {
						    if($CF_Query_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
						    $CF_Query.doFinally();
						}
					    }
					    if($CF_Query.doEndTag()==Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					    }
					} finally{
					    ((PageContextImpl)pc).reuse($CF_Query);
					}
				    } finally {
					pc.outputEnd();
				    }
				    pc.write("\r\n\r\n");
				    pc.outputStart();
				    try {
					Query $CF_Query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_col.cfm:129");
					try {
					    $CF_Query.hasBody(true);
					    $CF_Query.setDatasource(pc.us().get(keys[9]));
					    $CF_Query.setName("pt2");
					    int $CF_Query_doStartTag=$CF_Query.doStartTag();
					    if($CF_Query_doStartTag!=Tag.SKIP_BODY) {
						pc.initBody($CF_Query,$CF_Query_doStartTag);
						try {
						    do {
							pc.write("\r\n\tselect name");
							if((Operator.compare(pc.sessionScope().get(keys[4]),"UC")==0?1:0)!=0)
							{
							    pc.write(",lvl");
							}
							// When get.TYPE is empty, the text after "id=" is NULL, giving "where
							// id=NULL", which matches no row under SQL comparison rules, so pt2 is
							// empty.
							pc.write(", `desc`\r\n\tfrom planet_type\r\n\twhere id=");
							pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._TYPE)));
							if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._TYPE),"")==0)
							{
							    pc.write("NULL");
							}
							pc.write("\r\n");
						    }while($CF_Query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						} catch(Throwable $CF_Query_t) {
						    $CF_Query.doCatch($CF_Query_t);
						} finally {
						    if($CF_Query_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
						    $CF_Query.doFinally();
						}
					    }
					    if($CF_Query.doEndTag()==Tag.SKIP_PAGE) {
						throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					    }
					} finally{
					    ((PageContextImpl)pc).reuse($CF_Query);
					}
				    } finally {
					pc.outputEnd();
				    }
				    // The first option carries the current type, so browsers preselect it; a blank
				    // option follows, and then every type from pt.
				    pc.write("\r\n\r\n<tr><td align=right>&nbsp;TypeID&nbsp;</td><td>\r\n<select name=\"type\" class=pic>\r\n<option value=\"");
				    pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._TYPE)));
				    pc.write("\">");
				    pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[29]),KeyConstants._NAME)));
				    pc.write(" ... ");
				    if((Operator.compare(pc.sessionScope().get(keys[4]),"UC")==0?1:0)!=0)
				    {
					pc.write("Lvl ");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[29]),keys[30])));
					pc.write(" ... ");
				    }
				    pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[29]),keys[31])));
				    pc.write("</option>\r\n<option value=\"\"></option>\r\n");
				    lucee.runtime.type.Query $CF_Query = pc.getQuery("pt");
				    int $CF_Query_id = pc.getId();
				    int $CF_Query_currentrow = $CF_Query.getCurrentrow($CF_Query_id);
				    if($CF_Query.getRecordcount()>0) {
					int $CF_Query_startRow=1;
					NumberIterator $CF_Query_itr = NumberIterator.load($CF_Query_startRow, $CF_Query.getRecordcount());
					pc.us().addQuery($CF_Query);
					int $CF_Query_countRow=$CF_Query_startRow-1;
					try {
					    // Each pt row becomes an option labelled name, then "Lvl" and level for UC
					    // only, then the description.
					    while($CF_Query_itr.isValid($CF_Query_countRow+1) && $CF_Query.go($CF_Query_itr.current(),$CF_Query_id)) {
						$CF_Query_countRow=$CF_Query_itr.current();
						pc.write("\r\n<option value=\"");
						pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
						pc.write("\">");
						pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
						pc.write(" ... ");
						if((Operator.compare(pc.sessionScope().get(keys[4]),"UC")==0?1:0)!=0)
						{
						    pc.write("Lvl ");
						    pc.write(Caster.toString(pc.us().get(keys[30])));
						    pc.write(" ... ");
						}
						pc.write(Caster.toString(pc.us().get(keys[31])));
						pc.write("</option>\r\n");
					    }
					} finally {
					    $CF_Query.go($CF_Query_currentrow,$CF_Query_id);
					    pc.us().removeQuery();
					    NumberIterator.release($CF_Query_itr);
					}
				    }
				    pc.write("\r\n</select>\r\n</td></tr>\r\n<tr><td align=right>&nbsp;Planet(s)&nbsp;</td><td><input type=text value=\"");
				    pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[20])));
				    pc.write("\" name=\"planet\" size=\"20\" class=\"pic\"></td></tr>\r\n");
				    if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)==0)
				    {
					pc.write("<tr><td align=right>&nbsp;DBlock&nbsp;</td><td><input type=text value=\"");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[21])));
					pc.write("\" name=\"d_block\" size=\"20\" class=\"pic\"></td></tr>\r\n<tr><td align=right>&nbsp;DRating&nbsp;</td><td><input type=text value=\"");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[22])));
					pc.write("\" name=\"d_rating\" size=\"20\" class=\"pic\"></td></tr>");
				    }
				    pc.write("\r\n\r\n");
				    // DP counter, Pr, shipyard and satellites appear only for uc2, the game whose
				    // save branch writes shipyard, sat and protection.
				    if((Operator.compare(pc.sessionScope().get(keys[4]),"uc2")==0?1:0)!=0)
				    {
					pc.write("<tr><td align=right>&nbsp;DP Counter&nbsp;</td><td>");
					// The date input appears only when PROTECTION is not empty; it shows the value
					// as a date plus a 12-hour time, for example "2020-01-02 03:04 PM", and
					// otherwise a dash is shown.
					if((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[32]),"")==0?1:0)==0)
					{
					    pc.write("<input type=text value=\"");
					    pc.write(DateFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET),keys[32]),"yyyy-mm-dd"));
					    pc.write(" ");
					    pc.write(TimeFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET),keys[32]),"hh:mm tt"));
					    pc.write("\" name=\"dpcounter\" size=\"20\" class=\"pic\">");
					}
					else
					{
					    pc.write(" - ");
					}
					pc.write("</td></tr>\r\n<tr><td align=right>&nbsp;Pr&nbsp;</td><td>&nbsp;");
					// POWER is shown read-only; the underscore mask inserts group commas and pads
					// with spaces, which Trim removes.
					pc.write(Trim.call(pc, NumberFormat.call(pc, pc.get(pc.us().getCollection(KeyConstants._GET),keys[33]),"_,_,_,_,_,_,_,_,_,_")));
					pc.write("&nbsp;</td></tr>\r\n<tr><td align=right>&nbsp;Shipyard&nbsp;</td><td>&nbsp;<input type=text value=\"");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[24])));
					pc.write("\" name=\"shipyard\" size=\"20\" class=\"pic\">&nbsp;</td></tr>\r\n<tr><td align=right>&nbsp;Satelites&nbsp;</td><td>&nbsp;<input type=text value=\"");
					pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[25])));
					pc.write("\" name=\"sat\" size=\"20\" class=\"pic\">&nbsp;</td></tr>");
				    }
				    pc.write("\r\n");
				}while($CF_CFTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
			    } catch(Throwable $CF_CFTag_t) {
				$CF_CFTag.doCatch($CF_CFTag_t);
			    } finally {
				if($CF_CFTag_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
				$CF_CFTag.doFinally();
			    }
			}
			if($CF_CFTag.doEndTag()==Tag.SKIP_PAGE) {
			    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
		    } finally{
			((PageContextImpl)pc).reuse($CF_CFTag);
		    }
		    // The submit button and the closing form tag come after the custom tag's output, so
		    // the form opened inside nicetable is closed here.
		    pc.write("\r\n<img src=i/w/sp_.gif height=5><br><a href=ids.txt target=_blank>TypeID List</a><br><br>\r\n<input type=submit value=\" Save \"></form><br><br>\r\n\t\t");
		} finally {
		    pc.outputEnd();
		}
		pc.write("\r\n\t");
	    }
	    pc.write("\r\n");
	}
	pc.write("\r\n");
	return null;
    }


    /**
     * The page registers no UDFs, so this dispatch has nothing to call and always returns null.
     */
    public final Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable{
	    return null;  
    }
	    
    /**
     * Has no body because the page declares no threads.
     */
    public final void threadCall(PageContext pc,int threadIndex) throws Throwable {}
    /**
     * Has no stored defaults, so it returns the default it is given.
     */
    public final Object udfDefaultValue(PageContext pc,int index,int argumentIndex,Object defaultValue){ 
	return  defaultValue;
    }
    
    /**
     * The position of each name is what call() indexes by, so inserting or reordering entries here
     * shifts every keys[n] reference; for example 10 is GOODID, 23 is DPCOUNTER and 32 is
     * PROTECTION.
     */
    private final void initKeys() {
	this.keys = new Collection.Key[] {
	    KeyImpl.intern("ADMINFLAG"),KeyImpl.intern("CHECKNO"),KeyImpl.intern("CHECKCHAR"),KeyImpl.intern("SE"),
	    KeyImpl.intern("GAME"),KeyImpl.intern("TBLNAME"),KeyImpl.intern("UID"),KeyImpl.intern("RANURL"),
	    KeyImpl.intern("RC"),KeyImpl.intern("DS"),KeyImpl.intern("GOODID"),KeyImpl.intern("POP"),
	    KeyImpl.intern("LOYALTY"),KeyImpl.intern("LAND"),KeyImpl.intern("ORE"),KeyImpl.intern("HOUSING"),
	    KeyImpl.intern("COMMERCIAL"),KeyImpl.intern("INDUSTRY"),KeyImpl.intern("AGRICULTURE"),KeyImpl.intern("MINING"),
	    KeyImpl.intern("PLANET"),KeyImpl.intern("D_BLOCK"),KeyImpl.intern("D_RATING"),KeyImpl.intern("DPCOUNTER"),
	    KeyImpl.intern("SHIPYARD"),KeyImpl.intern("SAT"),KeyImpl.intern("USERID"),KeyImpl.intern("USERNAME"),
	    KeyImpl.intern("TYPENAME"),KeyImpl.intern("PT2"),KeyImpl.intern("LVL"),KeyImpl.intern("DESC"),
	    KeyImpl.intern("PROTECTION"),KeyImpl.intern("POWER")
	};
    }
}
