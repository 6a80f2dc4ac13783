/*
 * Renders a project page for the current user: a title looked up by the URL id, an optional
 * upgrade step driven by url.BU, a message box, a top-five ranking inside a nicecache custom tag,
 * and a panel with the user's level, ore and three priced upgrade links. Session ORE is loaded
 * from the user table only while it is not yet set, and later requests read and change that
 * session value. P_VAR1 comes from the p structure and, after an upgrade, is written back to
 * project_user together with the new ore. Upgrade prices are derived from P_VAR1 before any
 * upgrade and recomputed after one succeeds, so the panel shows prices for the level it displays.
 * Labels and messages, apart from the title, come from application variables whose names end with
 * the value of XW.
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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

/**
 * Page object whose call method writes the whole response; udfs is set to an empty array and
 * threadCall has an empty body, so the other hooks do no work.
 */
public final class _18_cfm$cf extends PageImpl {

	
		private final ImportDefintion[] imports;
		
	/**
	 * Interned variable names filled once by initKeys and indexed by position throughout call,
	 * e.g. keys[2] is ORE, keys[5] is P_VAR1 and keys[13] is XW, so reordering the array changes
	 * which variable each index reads.
	 */
	private Collection.Key[] keys;
private CIPage[] subs;

/**
 * initKeys must run before any code reads keys; imports and udfs are set to empty arrays, which is
 * why udfCall and udfDefaultValue have nothing to dispatch.
 */
public _18_cfm$cf(PageSource source) {
		initKeys();
						this.imports = new ImportDefintion[]{
		};
				udfs=new UDFProperties[]{
			};
			setPageSource(source);
}

/**
 * These getters return constants fixed in the class; none depends on the request or on state set
 * by call.
 */
public long getVersion(){return -3667992527742311643L;}

public ImportDefintion[] getImportDefintions(){
			return new ImportDefintion[]{
		};
		}
public long getSourceLastModified(){return 1584230511853L;}
public long getSourceLength(){return 5291L;}
public long getCompileTime(){return 1586449776690L;}

public int getHash() {return -1931042031;}

/**
 * Writes the response top to bottom in one pass; each outputStart is paired with an outputEnd in a
 * finally block so output state stays balanced when a step throws, and each tag taken with use is
 * handed back with reuse in a finally block.
 */
@Override
public Object call(PageContext pageContext) throws Throwable{

	{
		// output
		pageContext.outputStart();
		try {
pageContext.write("<div align=center><b>");
// The url id is converted to a long before being appended, so id=18 evaluates
// application.en_project_18 and writes its value as the title.
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.en_project_"+Caster.toString(Caster.toLongValue(pageContext.urlScope().get(KeyConstants._ID))))))
})));
pageContext.write("</b><br><br><br>");
		}
		finally {
			pageContext.outputEnd();
		}
	}
	// The next block compares the ParameterExists result with "NO", so the ore query runs only
	// when session.ORE is not defined yet; later requests reuse the session value.
	pageContext.write("\r\n\r\n");
	{
		// IF
		if((Operator.compare(ParameterExists.call(pageContext,"session.ORE"),"NO")==0?true:false)) {
					// cfquery
					pageContext.outputStart();
					try {
// Borrows a query tag instance; its body writes SQL text with the session USERID placed after id=.
Query _cq=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/18.cfm:3");
try {
					_cq.hasBody(true);
					_cq.setDatasource(pageContext.us().get(keys[0]));
					_cq.setName("getore");
// JSP tag sequence: the body runs only when doStartTag does not return SKIP_BODY, repeats while
// doAfterBody returns EVAL_BODY_AGAIN, and a buffered body is popped unless the start returned
// EVAL_BODY_INCLUDE.
int doStartTag=_cq.doStartTag();
if(doStartTag!=Tag.SKIP_BODY){

	pageContext.initBody(_cq,doStartTag);
	try{
					do {
pageContext.write("select ore from `user` where id=");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[1])));
					} while(_cq.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
	}
	catch(Throwable t){_cq.doCatch(t);}
	finally {
		if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
			pageContext.popBody();
		_cq.doFinally();
	}
}
// A SKIP_PAGE result from doEndTag stops the rest of the page by throwing a page-scoped Abort; the
// finally below still returns the tag.
if(_cq.doEndTag()==Tag.SKIP_PAGE)
	throw lucee.runtime.exp.Abort.newInstance(Abort.SCOPE_PAGE);
}
finally {
((PageContextImpl)pageContext).reuse(_cq);
}
}
		finally {
			pageContext.outputEnd();
		}

// Copies the ore column of the getore result into session ORE; it must follow the query, which is
// what defines getore.
pageContext.sessionScope().set(keys[2],pageContext.get(pageContext.us().getCollection(keys[3]),keys[2]));
				}
	}
	pageContext.write("\r\n\r\n");
	{
		// IF
		if(true) {
		 			// ERRORMSG starts empty on each request, and the message box further down
		 			// appears only when an upgrade branch sets it.
		 			pageContext.us().set(keys[4],"");
		// P_VAR1 is the VAR1 member of p; it is the level used for pricing and the value stored
		// back to project_user.
		pageContext.us().set(keys[5],pageContext.get(pageContext.us().getCollection(KeyConstants._P),keys[6]));

			// costs of the three upgrade steps
			pageContext.us().set(keys[7],Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),ConstantsDouble._1),ConstantsDouble._10));
			// Prices grow linearly with P_VAR1: with P_VAR1 = 5, TEMPCOST1 is (5+1)*10 = 60,
			// TEMPCOST2 is (5+101)*1000 = 106000 and TEMPCOST3 is (5+700)*10000 = 7050000.
			pageContext.us().set(keys[8],Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),Caster.toDouble(101D)),Caster.toDouble(1000D)));
			pageContext.us().set(keys[9],Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),Caster.toDouble(700D)),Caster.toDouble(10000D)));
		}
	}
	// An upgrade is attempted only when url.BU is present; every other request just renders the
	// current state.
	pageContext.write("\r\n\r\n");
	{
		// IF
		if((ParameterExists.call(pageContext,"url.BU"))) {
			// url.BU picks the step: 3 charges TEMPCOST3 for 1000 levels, 2 charges TEMPCOST2 for
			// 100 levels, and any other value falls to TEMPCOST1 for 1 level.
			pageContext.write("\r\n\t");
			{
				// IF
				if((Operator.compare(pageContext.urlScope().get(keys[10]),3D)==0?true:false)) {
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[11],pageContext.us().get(keys[9]));
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[12],Caster.toDouble(1000D));
					pageContext.write("\r\n\t");
				}
				// IF
				else if((Operator.compare(pageContext.urlScope().get(keys[10]),2D)==0?true:false)) {
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[11],pageContext.us().get(keys[8]));
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[12],ConstantsDouble._100);
					pageContext.write("\r\n\t");
				}
				// IF
				else if(true) {
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[11],pageContext.us().get(keys[7]));
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[12],ConstantsDouble._1);
					pageContext.write("\r\n\t");
				}
			}

			// Checks run in order: ore below the price sets message langc1005, a level already at
			// or above 2E9 sets langc1006, and only otherwise is the upgrade applied and saved.
			pageContext.write("\r\n\t");
			{
				// IF
				if(Operator.compare(pageContext.sessionScope().get(keys[2]),pageContext.us().get(keys[11]))<0?true:false) {
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[4],Evaluate.call(pageContext,new Object[]{
((("application.langc1005_"+Caster.toString(pageContext.us().get(keys[13])))))
					}));
					pageContext.write("\r\n\t\t\r\n\t");
				}
				// IF
				else if(Operator.compare(pageContext.us().get(keys[5]),2E9D)>=0?true:false) {
					pageContext.write("\r\n\t\t");
					pageContext.us().set(keys[4],Evaluate.call(pageContext,new Object[]{
((("application.langc1006_"+Caster.toString(pageContext.us().get(keys[13])))))
					}));
					pageContext.write("\r\n\t\t\r\n\t");
				}
				// IF
				else if(true) {
					pageContext.write("\r\n\t\t");
					if(true)
				 {
				// Deducts the price and adds the levels: with ORE 1000, P_VAR1 5 and bu=1, ORE
				// becomes 940 and P_VAR1 becomes 6.
				pageContext.sessionScope().set(keys[2],Operator.minusRef(pageContext.sessionScope().get(keys[2]),pageContext.us().get(keys[11])));
				pageContext.us().set(keys[5],Operator.plusRef(pageContext.us().get(keys[5]),pageContext.us().get(keys[12])));
				pageContext.us().set(keys[4],Evaluate.call(pageContext,new Object[]{
((("application.langc1007_"+Caster.toString(pageContext.us().get(keys[13])))))
				}));
				// Both values are clamped to 2E9 after the change, so buying bu=3 at level
				// 1999999500 ends at exactly 2E9 instead of 2000000500.
				if((Operator.compare(pageContext.sessionScope().get(keys[2]),2E9D)>0?true:false))
			 pageContext.sessionScope().set(keys[2],Caster.toDouble(2E9D));
				if((Operator.compare(pageContext.us().get(keys[5]),2E9D)>0?true:false))
			 pageContext.us().set(keys[5],Caster.toDouble(2E9D));
					// Prices are recomputed from the new level so the links below show the next
					// costs; in the example above, P_VAR1 6 gives 70, 107000 and 7060000.
					pageContext.us().set(keys[7],Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),ConstantsDouble._1),ConstantsDouble._10));
					pageContext.us().set(keys[8],Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),Caster.toDouble(101D)),Caster.toDouble(1000D)));
					pageContext.us().set(keys[9],Operator.multiplyRef(Operator.plusRef(pageContext.us().get(keys[5]),Caster.toDouble(700D)),Caster.toDouble(10000D)));
				}
					pageContext.write("\r\n\t\t");
					// cfquery
					pageContext.outputStart();
					try {
// Saves the clamped session ORE to the user row and the new P_VAR1 to the project_user row with id
// p.ID, as two statements in one query body; this runs only on the upgrade branch.
Query _cq=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/18.cfm:44");
try {
					_cq.hasBody(true);
					_cq.setDatasource(pageContext.us().get(keys[0]));
int doStartTag=_cq.doStartTag();
if(doStartTag!=Tag.SKIP_BODY){

	pageContext.initBody(_cq,doStartTag);
	try{
					do {
pageContext.write("\r\n\t\t\tupdate `user` set ore=");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[2])));
pageContext.write(" where id=");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[1])));
pageContext.write(";\r\n\t\t\tupdate project_user set var1=");
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[5])));
pageContext.write(" where id=");
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._P),KeyConstants._ID)));
pageContext.write(";\r\n\t\t");
					} while(_cq.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
	}
	catch(Throwable t){_cq.doCatch(t);}
	finally {
		if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
			pageContext.popBody();
		_cq.doFinally();
	}
}
if(_cq.doEndTag()==Tag.SKIP_PAGE)
	throw lucee.runtime.exp.Abort.newInstance(Abort.SCOPE_PAGE);
}
finally {
((PageContextImpl)pageContext).reuse(_cq);
}
}
		finally {
			pageContext.outputEnd();
		}

					pageContext.write("\r\n\r\n\t");
				}
			}

			pageContext.write("\r\n");
		}
	}

	pageContext.write("\r\n\r\n");
	{
		// IF
		if((Operator.compare(Len.call(pageContext,pageContext.us().get(keys[4])),0D)>0?true:false)) {
			pageContext.outputStart();
			try {
pageContext.write("<table width=60% style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td align=center><font class=cw>");
pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
pageContext.write("</td></tr></table></td></tr></table><br><br>");
			}
			finally {
				// output
				pageContext.outputEnd();
			}
		}
	}
	pageContext.write("\r\n\r\n");
	{
		// cf_(appendix)
CFTag _ct=(CFTag)((PageContextImpl)pageContext).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/text/p/18.cfm:54");
try {
					// The nicecache custom tag gets a time of 3600 and a var name; the ranking
					// below is produced only when the tag lets its body run.
					_ct.setAppendix("nicecache");
					_ct.hasBody(true);
_ct.setDynamicAttribute(null,KeyConstants._time,"3600");
// The var name joins url id, session SERVER and XW with no separator between the first two, e.g.
// id 18, SERVER 2 and XW en give i_f_project182_en.
_ct.setDynamicAttribute(null,KeyConstants._var,"i_f_project"+Caster.toString(pageContext.urlScope().get(KeyConstants._ID))+""+Caster.toString(pageContext.sessionScope().get(keys[14]))+"_"+Caster.toString(pageContext.us().get(keys[13])));
int doStartTag=_ct.doStartTag();
if(doStartTag!=Tag.SKIP_BODY){

	pageContext.initBody(_ct,doStartTag);
	try{
					// Inside the tag body the ranking is built only when url.NICECACHE_DISPLAY
					// equals 1; otherwise a pass writes nothing.
					do {
						{
							// IF
							if((Operator.compare(pageContext.urlScope().get(keys[15]),1D)==0?true:false)) {
								pageContext.write("\r\n");
								// cfquery
								pageContext.outputStart();
								try {
Query _cq=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/18.cfm:55");
try {
					_cq.hasBody(true);
					_cq.setDatasource(pageContext.us().get(keys[0]));
					_cq.setName("t");
int doStartTag_=_cq.doStartTag();
if(doStartTag_!=Tag.SKIP_BODY){

	pageContext.initBody(_cq,doStartTag_);
	try{
						do {
// Selects VAR1 and the user's NIC for up to five users of project url.ID on the session SERVER,
// highest VAR1 first; LIMIT 0,5 means offset 0 and five rows.
pageContext.write("\r\n\tselect var1,(select nic from `user` where id=userid) as nic from project_user where project=");
pageContext.writePSQ(Caster.toString(Caster.toLongValue(pageContext.urlScope().get(KeyConstants._ID))));
pageContext.write(" and userid in (select id from `user` where server=");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[14])));
pageContext.write(") order by var1 desc LIMIT 0,5;");
						} while(_cq.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
	}
	catch(Throwable t){_cq.doCatch(t);}
	finally {
		if(doStartTag_!=Tag.EVAL_BODY_INCLUDE)
			pageContext.popBody();
		_cq.doFinally();
	}
}
if(_cq.doEndTag()==Tag.SKIP_PAGE)
	throw lucee.runtime.exp.Abort.newInstance(Abort.SCOPE_PAGE);
}
finally {
((PageContextImpl)pageContext).reuse(_cq);
}
}
		finally {
			pageContext.outputEnd();
		}
pageContext.write("\r\n");
pageContext.outputStart();
try {
pageContext.write("\r\n<table width=60%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1008_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
// QueryLoop
lucee.runtime.type.Query tQuery=pageContext.getQuery("t");
// The loop saves the query's current row for this request id, walks rows 1 to the record count,
// and adds the query to scope so NIC and VAR1 below read the current row's columns.
int pcId=pageContext.getId();
int tSavedRow=tQuery.getCurrentrow(pcId);
// With zero rows the loop is skipped, leaving the table header with no rows under it.
if(tQuery.getRecordcount()>0) {
int tStartRow=1;
NumberIterator tRows=NumberIterator.load(tStartRow, tQuery.getRecordcount());
pageContext.us().addQuery(tQuery);
int tRow=tStartRow-1;
try{
// isValid(tRow+1) stops after the last row, and go moves this request's cursor to the row being
// written.
while(tRows.isValid(tRow+1) && tQuery.go(tRows.current(),pcId)) {
			tRow=tRows.current();
								pageContext.write("\r\n<tr class=tb1><td class=fs>&nbsp;");
// NIC is escaped with HTMLEditFormat before output, while VAR1 uses the same number mask as the
// panel below.
pageContext.write(HTMLEditFormat.call(pageContext,Caster.toString(pageContext.us().get(keys[16]))));
pageContext.write("&nbsp;</td><td class=fs align=right>&nbsp;");
pageContext.write(Caster.toString(NumberFormat.call(pageContext,pageContext.us().get(keys[6]),"_,_,_,_,_,_,_,_")));
pageContext.write("<font class=cg> ");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1010_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("&nbsp;</td></tr>\r\n");
}
}
finally {
  // Restoring the saved row, removing the query from scope and releasing the iterator in finally
  // keeps later lookups of NIC or VAR1 from reading this query, even when a row write throws.
  tQuery.go(tSavedRow,pcId);
  pageContext.us().removeQuery();
  NumberIterator.release(tRows);
}
}

pageContext.write("\r\n</table></td></tr></table>\r\n<div align=center><font class=fsg>*");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1009_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write(" ");
// Now is called separately for the time and for the date, so the two parts come from two clock
// reads.
pageContext.write(Caster.toString(TimeFormat.call(pageContext,Now.call(pageContext),"hh:mm tt")));
pageContext.write(" ");
pageContext.write(Caster.toString(DateFormat.call(pageContext,Now.call(pageContext),"dd/mm/yy")));
pageContext.write("</font></div>\r\n");
								}
finally {

	pageContext.outputEnd();
	}
								pageContext.write("\r\n");
							}
						}

					} while(_ct.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
	}
	catch(Throwable t){_ct.doCatch(t);}
	finally {
		if(doStartTag!=Tag.EVAL_BODY_INCLUDE)
			pageContext.popBody();
		_ct.doFinally();
	}
}
if(_ct.doEndTag()==Tag.SKIP_PAGE)
	throw lucee.runtime.exp.Abort.newInstance(Abort.SCOPE_PAGE);
}
finally {
((PageContextImpl)pageContext).reuse(_ct);
}
	}

	pageContext.write("\r\n\r\n");
	pageContext.outputStart();
	try {
// The panel reads P_VAR1, session ORE and the three TEMPCOST values after any upgrade above, so it
// shows the updated level and prices.
pageContext.write("\r\n<br><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1011_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb1><td class=fs>&nbsp;");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1012_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("&nbsp;</td><td class=fs align=right>&nbsp;");
pageContext.write(Caster.toString(NumberFormat.call(pageContext,pageContext.us().get(keys[5]),"_,_,_,_,_,_,_,_")));
pageContext.write("<font class=cg> ");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1010_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1013_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("&nbsp;</td><td class=fs align=right>&nbsp;");
pageContext.write(Caster.toString(NumberFormat.call(pageContext,pageContext.sessionScope().get(keys[2]),"_,_,_,_,_,_,_,_")));
pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td colspan=2><img src=i/w/sp_.gif height=5></td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;<a href=");
pageContext.write(Caster.toString(pageContext.us().get(keys[17])));
pageContext.write("?");
// Each link is FRF, then ?, RANURL, f=, F and id from the URL, then a fixed bu value; the three
// URL values go through encodeAttr, so spaces or quotes in them become character references
// instead of ending the unquoted href.
pageContext.write(encodeAttr(pageContext.urlScope().get(keys[18])));
pageContext.write("f=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
pageContext.write("&id=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._ID)));
pageContext.write("&bu=1>");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1014_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("</a>&nbsp;</td><td class=fs align=right>&nbsp;<a href=");
pageContext.write(Caster.toString(pageContext.us().get(keys[17])));
pageContext.write("?");
pageContext.write(encodeAttr(pageContext.urlScope().get(keys[18])));
pageContext.write("f=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
pageContext.write("&id=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._ID)));
pageContext.write("&bu=1>");
pageContext.write(Caster.toString(NumberFormat.call(pageContext,pageContext.us().get(keys[7]),"_,_,_,_,_,_,_,_")));
pageContext.write("<font class=cg> ");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1017_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;<a href=");
pageContext.write(Caster.toString(pageContext.us().get(keys[17])));
pageContext.write("?");
pageContext.write(encodeAttr(pageContext.urlScope().get(keys[18])));
pageContext.write("f=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
pageContext.write("&id=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._ID)));
// The three rows repeat one link pattern with bu=1, 2 and 3, matching the branches of the upgrade
// block, and the right cell shows TEMPCOST1, 2 or 3 as that step's price.
pageContext.write("&bu=2>");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1015_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("</a>&nbsp;</td><td class=fs align=right>&nbsp;<a href=");
pageContext.write(Caster.toString(pageContext.us().get(keys[17])));
pageContext.write("?");
pageContext.write(encodeAttr(pageContext.urlScope().get(keys[18])));
pageContext.write("f=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
pageContext.write("&id=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._ID)));
pageContext.write("&bu=2>");
pageContext.write(Caster.toString(NumberFormat.call(pageContext,pageContext.us().get(keys[8]),"_,_,_,_,_,_,_,_")));
pageContext.write("<font class=cg> ");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1017_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("&nbsp;</td></tr>\r\n<tr class=tb1><td class=fs>&nbsp;<a href=");
pageContext.write(Caster.toString(pageContext.us().get(keys[17])));
pageContext.write("?");
pageContext.write(encodeAttr(pageContext.urlScope().get(keys[18])));
pageContext.write("f=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
pageContext.write("&id=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._ID)));
pageContext.write("&bu=3>");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1016_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("</a>&nbsp;</td><td class=fs align=right>&nbsp;<a href=");
pageContext.write(Caster.toString(pageContext.us().get(keys[17])));
pageContext.write("?");
pageContext.write(encodeAttr(pageContext.urlScope().get(keys[18])));
pageContext.write("f=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._F)));
pageContext.write("&id=");
pageContext.write(encodeAttr(pageContext.urlScope().get(KeyConstants._ID)));
pageContext.write("&bu=3>");
pageContext.write(Caster.toString(NumberFormat.call(pageContext,pageContext.us().get(keys[9]),"_,_,_,_,_,_,_,_")));
pageContext.write("<font class=cg> ");
pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{
((("application.langc1017_"+Caster.toString(pageContext.us().get(keys[13])))))
})));
pageContext.write("&nbsp;</td></tr>\r\n\r\n</table></td></tr></table>\r\n&nbsp;\r\n</td></tr></table>\r\n");
	}
	finally {
		// output
		pageContext.outputEnd();
	}
			pageContext.write("\r\n");

	return null;
}

/**
 * Keeps ASCII letters, digits, '-', '_' and '.' and turns every other code point into a hex
 * numeric character reference, so "a b&c" becomes "a&#x20;b&#x26;c", which a browser decodes back
 * to the same text inside an attribute value.
 */
private static String encodeAttr(Object value) throws PageException {
	String s = Caster.toString(value);
	StringBuilder sb = new StringBuilder(s.length());
	for (int i = 0; i < s.length(); ) {
		int cp = s.codePointAt(i);
		// cp < 128 limits letters and digits to ASCII; a letter such as é fails the test and
		// becomes &#xe9;.
		if ((cp < 128 && Character.isLetterOrDigit(cp)) || cp == '-' || cp == '_' || cp == '.') {
			sb.append((char) cp);
		}
		else {
			sb.append("&#x").append(Integer.toHexString(cp)).append(';');
		}
		// Advancing by charCount moves two chars past a supplementary character, so a surrogate
		// pair becomes one reference rather than two.
		i += Character.charCount(cp);
	}
	return sb.toString();
}

/**
 * udfs is empty, so any function index returns null.
 */
public Object udfCall(PageContext pageContext,UDF udf,int functionIndex) throws Throwable{
	return null;
}
public void threadCall(PageContext pageContext, int threadIndex) throws Throwable  {

}public Object udfDefaultValue(PageContext pageContext,int udfIndex, int argumentIndex, Object defaultValue){
	// Returns the default it was given unchanged, because no function declares arguments.
	return defaultValue;
}

		/**
		 * The order of this array fixes each key's index in keys; a new key added at the end
		 * leaves every existing index correct.
		 */
		private void initKeys() {
			this.keys=new Collection.Key[]{
				KeyImpl.intern("DS"),
KeyImpl.intern("USERID"),
KeyImpl.intern("ORE"),
KeyImpl.intern("GETORE"),
KeyImpl.intern("ERRORMSG"),
KeyImpl.intern("P_VAR1"),
KeyImpl.intern("VAR1"),
KeyImpl.intern("TEMPCOST1"),
KeyImpl.intern("TEMPCOST2"),
KeyImpl.intern("TEMPCOST3"),
KeyImpl.intern("BU"),
KeyImpl.intern("TEMPCOST"),
KeyImpl.intern("TEMPLEVEL"),
KeyImpl.intern("XW"),
KeyImpl.intern("SERVER"),
KeyImpl.intern("NICECACHE_DISPLAY"),
KeyImpl.intern("NIC"),
KeyImpl.intern("FRF"),
KeyImpl.intern("RANURL")			};
		}
	
}
