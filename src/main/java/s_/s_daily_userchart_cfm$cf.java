/*
 * Runs as a Lucee page that visits 30 user_chart tables, named by a digit i from 0 to 9 followed
 * by a server number tempserver from 0 to 2, and reads the newest datetime in each. When that date
 * differs from today, it copies a snapshot of qualifying users into the same table. The nested
 * loops set the page variables i and tempserver, which each query body reads back through the
 * undefined scope to build the table name. The datasource comes from a variable DS that must exist
 * before call runs, and initKeys, called from the constructor, fills the keys array that supplies
 * these lookups by index.
 */
package s_;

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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.DateFormat;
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

public final class s_daily_userchart_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * call reads these by index (0 DS, 1 TEMPSERVER, 2 UC, 3 DATETIME), so initKeys must keep this
	 * order.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

public s_daily_userchart_cfm$cf(PageSource ps) {
		// initKeys runs before anything else because call indexes into keys.
		initKeys();
		// load all imports
		imports=new ImportDefintion[]{
		};
		
		// UDF
		this.udfs=new UDFProperties[]{
		};
		
		setPageSource(ps);
	}

	public final long getVersion(){return -3667992527742311643l;}
	public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{
};}
	public final long getSourceLastModified(){return 1585492622223L;}
	public final long getSourceLength(){return 837l;}
	public final long getCompileTime(){return 1586448002056L;}
	public final int getHash(){return -917664365;}
	public final Object call(PageContext pc) throws Throwable{
		
		// #####################################################
		// ### loop i from 0 to 9                            ###
		// #####################################################
		{
		double fromVal=0d;	
		double toVal=9d;	
		double stepVal=1d;
		int dir=stepVal>0?1:-1;
		if(stepVal!=0D) {
		VariableReference i = VariableInterpreter.getVariableReference(pc,"i" );
		i.set(fromVal);
		double iVal=fromVal;
		// Runs 10 passes, 0 to 9 inclusive. The count lives in the local iVal, so writing to i
		// inside the body does not change the number of passes; the i.set at the loop end overwrites i on every
		// pass.
		while(dir<0?iVal>=toVal:iVal<=toVal) {
		pc.write("\r\n");
		
		// #########################################################
		// ### loop tempserver from 0 to 2                       ###
		// #########################################################
		{
		double fromVal1=0d;	
		double toVal1=2d;	
		double stepVal1=1d;
		int dir1=stepVal1>0?1:-1;
		if(stepVal1!=0D) {
		VariableReference tempserver = VariableInterpreter.getVariableReference(pc,"tempserver" );
		tempserver.set(fromVal1);
		double tempserverVal=fromVal1;
		while(dir1<0?tempserverVal>=toVal1:tempserverVal<=toVal1) {
		pc.write("\r\n\r\n");
		
		// #####################################
		// ### <cfquery ...>                 ###
		// #####################################
		pc.outputStart();
		try {
			{
		// use takes a Query tag from the page context; the finally below returns it with reuse
		// even when the query throws.
		Query cfquery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_/s_daily_userchart.cfm:4");
		try{
			cfquery.hasBody(true);
			// DS is read again on every pass; naming the result uc lets the if below read
			// uc.datetime.
			cfquery.setDatasource(pc.us().get(keys[0]));
			cfquery.setName("uc");
			int _doStartTag=cfquery.doStartTag();
			// initBody makes the pc.write calls below build the SQL text inside the tag instead of
			// writing page output.
			if(_doStartTag!=Tag.SKIP_BODY){
				pc.initBody(cfquery,_doStartTag);
				try{
				do {
		pc.write("\r\n\tselect datetime from user_chart");
		// i and tempserver follow user_chart directly, so i=3 and tempserver=2 read user_chart32;
		// the ordering with limit 0,1 keeps a single newest row.
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._I)));
		pc.writePSQ(Caster.toString(pc.us().get(keys[1])));
		pc.write(" order by id desc, datetime desc limit 0,1\r\n");
				} 
				while(cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){cfquery.doCatch(t);}
				finally {if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();cfquery.doFinally();}
			}
			
			// doEndTag runs the collected SQL; a SKIP_PAGE result stops the whole page through
			// Abort, ending both loops.
			if(cfquery.doEndTag()==Tag.SKIP_PAGE)
				throw  Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl)pc).reuse(cfquery);
		}
			}
		}
		finally {
			pc.outputEnd();
		}
		pc.write(" \r\n");
		
		// ############################
		// ### if ...               ###
		// ############################
		// the second operand (1 eq 1) is always true, so the date check alone decides whether the insert runs
		if(((Operator.compare(DateFormat.call(pc ,pc.get(pc.us().getCollection(keys[2]),keys[3]),"yyyymmdd"),DateFormat.call(pc ,Now.call(pc),"yyyymmdd")) == 0?false:true) && (Operator.compare(1d, 1d) != 0?false:true))?true:false) {
		pc.write("\r\n\t");
		
		// #####################################
		// ### <cfquery ...>                 ###
		// #####################################
		pc.outputStart();
		try {
			{
		Query cfquery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_/s_daily_userchart.cfm:8");
		try{
			cfquery.hasBody(true);
			cfquery.setDatasource(pc.us().get(keys[0]));
			int _doStartTag=cfquery.doStartTag();
			if(_doStartTag!=Tag.SKIP_BODY){
				pc.initBody(cfquery,_doStartTag);
				try{
				do {
		pc.write("\r\n\tinsert into user_chart");
		// Writes into the same table the first query read. It copies id and planetcount of users
		// on server tempserver who were seen in the last 7 days, have planetcount above 1999 and
		// have an id ending in i, so each user goes only to the table of its own digit and server.
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._I)));
		pc.writePSQ(Caster.toString(pc.us().get(keys[1])));
		pc.write(" (datetime, userid, planet) select '");
		// Every copied row gets today's date as quoted yyyy-mm-dd text.
		pc.writePSQ(DateFormat.call(pc ,Now.call(pc),"yyyy-mm-dd"));
		pc.write("',id,planetcount from `user` where server=");
		pc.writePSQ(Caster.toString(pc.us().get(keys[1])));
		pc.write(" and lastaccess>DATE_ADD(now(),INTERVAL -7 DAY)  and planetcount>1999 and right(id,1)=");
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._I)));
		pc.write(";\r\n\t");
				} 
				while(cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){cfquery.doCatch(t);}
				finally {if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();cfquery.doFinally();}
			}
			
			if(cfquery.doEndTag()==Tag.SKIP_PAGE)
				throw  Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl)pc).reuse(cfquery);
		}
			}
		}
		finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		}
		pc.write("\r\n");
		
		tempserver.set(tempserverVal+=stepVal1);
		}
		}
		// end loop tempserver
		}
		pc.write("\r\n");
		
		i.set(iVal+=stepVal);
		}
		}
		// end loop i
		}
		pc.write("\r\n");
		return null;
	}
	/**
	 * With no functions declared, udfCall returns null, threadCall does nothing and
	 * udfDefaultValue hands back the given default.
	 */
	public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
		return null;}
		public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}
	public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;}
	
	private final void initKeys() {
		keys = new Collection.Key[]{
				KeyImpl.intern("DS"),
				KeyImpl.intern("TEMPSERVER"),
				KeyImpl.intern("UC"),
				KeyImpl.intern("DATETIME"),
			};
	}
}
