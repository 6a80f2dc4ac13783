/*
 * Runs as a Lucee page that recomputes user population figures and empire levels, then clears
 * orphaned ship rows, in two queries whose order matters. The first query resets stale pop values,
 * then sums pop per user from 30 col tables named by a digit a (0 to 9) and a server b (0 to 2).
 * It then rolls annexed users into pop2 and maps pop2 to empirelvl bands. The second query deletes
 * ship_user rows tied to missing col rows, or to users with no col rows, across the same 30 table
 * pairs. Loops set the page variables a and b, which the query bodies read back through the
 * undefined scope, and both queries use the datasource in variable DS.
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
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;

public final class s_hourly_empirelvl_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Holds only DS at index 0, filled by initKeys in the constructor before call can run.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

public s_hourly_empirelvl_cfm$cf(PageSource ps) {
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
	public final long getSourceLastModified(){return 1585494304300L;}
	public final long getSourceLength(){return 3208l;}
	public final long getCompileTime(){return 1586422200035L;}
	public final int getHash(){return 1559598706;}
	public final Object call(PageContext pc) throws Throwable{
		
		// #####################################
		// ### <cfquery ...>                 ###
		// #####################################
		pc.outputStart();
		try {
			{
		// The tag instance comes from the page context via use and is handed back by reuse in the
		// finally, even if the query fails.
		Query cfquery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_/s_hourly_empirelvl.cfm:1");
		try{
			cfquery.hasBody(true);
			cfquery.setDatasource(pc.us().get(keys[0]));
			int _doStartTag=cfquery.doStartTag();
			if(_doStartTag!=Tag.SKIP_BODY){
				// After initBody, pc.write output feeds the query body, so the loops below add SQL
				// statements rather than page output, and all of them end up in this one query
				// text.
				pc.initBody(cfquery,_doStartTag);
				try{
				do {
		// Comes first so that users with negative values, or with pop above 0 and no access in 7
		// days, start from 0. The per-table updates below touch only users seen within 7 days, so
		// those stale users stay at 0.
		pc.write("\r\nUPDATE `user` SET pop=0,pop2=0 where pop<0 or pop2<0 or (pop>0 and lastaccess<DATE_ADD(now(),INTERVAL -7 day));\r\n");
		
		// #########################################################
		// ### loop a from 0 to 9                                ###
		// #########################################################
		{
		double fromVal=0d;	
		double toVal=9d;	
		double stepVal=1d;
		int dir=stepVal>0?1:-1;
		if(stepVal!=0D) {
		VariableReference a = VariableInterpreter.getVariableReference(pc,"a" );
		a.set(fromVal);
		double aVal=fromVal;
		// 10 x 3 = 30 table pairs. The counters are local doubles, so writes to a or b in the body
		// do not alter the passes; the b.set and a.set at the loop ends reset the variables each pass.
		while(dir<0?aVal>=toVal:aVal<=toVal) {
		pc.write("\r\n");
		
		// #########################################################
		// ### loop b from 0 to 2                                ###
		// #########################################################
		{
		double fromVal1=0d;	
		double toVal1=2d;	
		double stepVal1=1d;
		int dir1=stepVal1>0?1:-1;
		if(stepVal1!=0D) {
		VariableReference b = VariableInterpreter.getVariableReference(pc,"b" );
		b.set(fromVal1);
		double bVal=fromVal1;
		while(dir1<0?bVal>=toVal1:bVal<=toVal1) {
		// The SQL alias b names the user row and is unrelated to the page variable b. The table
		// col followed by a and b (a=4, b=1 gives col41) is summed for each active user with
		// planetcount above 10000 whose id ends in a on server b. When that table has no rows for
		// the user, sum yields NULL, NULL plus planetcount is NULL, and ifnull sets pop to 0.
		pc.write("\r\nUPDATE `user` b\r\nSET pop=ifnull((select sum(x.pop) from col");
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._A)));
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._B)));
		pc.write(" x where x.userid=b.id)+b.planetcount,0)\r\nwhere b.lastaccess>=DATE_ADD(now(),INTERVAL -7 day) and b.activeflag=1 and b.planetcount>10000 and right(b.id,1)=");
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._A)));
		pc.write(" and b.server=");
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._B)));
		pc.write(";\r\n");
		
		b.set(bVal+=stepVal1);
		}
		}
		// end loop b
		}
		pc.write("\r\n");
		
		a.set(aVal+=stepVal);
		}
		}
		// end loop a
		}
		// Must follow the loops: pop2 adds to a user's own pop the pop of every user whose annex
		// points at it. For example, own pop 20000 plus annexed 3000 and 5000 gives 28000, which
		// the bands below place at empirelvl 4 since 10000 <= 28000 < 50000. Each band includes
		// its lower bound and excludes its upper, and the empirelvl<>n check leaves rows already
		// at the right level untouched.
		pc.write("\r\nUPDATE `user` SET pop2=ifnull((select sum(pop) from `user` b where b.annex=`user`.id),0)+pop where activeflag=1 and pop>10000;\r\n"+
				"\r\n"+
				"UPDATE `user` SET empirelvl= 1 where pop2<1000 and empirelvl<>1 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl= 2 where pop2>=1000 and pop2<5000 and empirelvl<>2 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl= 3 where pop2>=5000 and pop2<10000 and empirelvl<>3 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl= 4 where pop2>=10000 and pop2<50000 and empirelvl<>4 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl= 5 where pop2>=50000 and pop2<100000 and empirelvl<>5 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl= 6 where pop2>=100000 and pop2<500000 and empirelvl<>6 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl= 7 where pop2>=500000 and pop2<1000000 and empirelvl<>7 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl= 8 where pop2>=1000000 and pop2<5000000 and empirelvl<>8 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl= 9 where pop2>=5000000 and pop2<10000000 and empirelvl<>9 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl=10 where pop2>=10000000 and pop2<50000000 and empirelvl<>10 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl=11 where pop2>=50000000 and pop2<100000000 and empirelvl<>11 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl=12 where pop2>=100000000 and pop2<500000000 and empirelvl<>12 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl=13 where pop2>=500000000 and pop2<1000000000 and empirelvl<>13 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl=14 where pop2>=1000000000 and pop2<5000000000 and empirelvl<>14 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl=15 where pop2>=5000000000 and pop2<10000000000 and empirelvl<>15 and activeflag=1 and planetcount>10000;\r\n"+
				"UPDATE `user` SET empirelvl=16 where pop2>=10000000000 and empirelvl<>16 and activeflag=1 and planetcount>10000;\r\n");
				} 
				while(cfquery.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t){cfquery.doCatch(t);}
				finally {if(_doStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();cfquery.doFinally();}
			}
			
			// doEndTag sends the assembled statements; a SKIP_PAGE result ends the page through
			// Abort before the second query runs.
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
		pc.write("\r\n\r\n");
		
		// #####################################
		// ### <cfquery ...>                 ###
		// #####################################
		pc.outputStart();
		try {
			{
		// Runs only after the first query and reuses the same a and b variables, which the loops
		// set back to 0 first.
		Query cfquery = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_/s_hourly_empirelvl.cfm:30");
		try{
			cfquery.hasBody(true);
			cfquery.setDatasource(pc.us().get(keys[0]));
			int _doStartTag=cfquery.doStartTag();
			if(_doStartTag!=Tag.SKIP_BODY){
				pc.initBody(cfquery,_doStartTag);
				try{
				do {
		pc.write("\r\n\r\n");
		
		// #########################################################
		// ### loop a from 0 to 9                                ###
		// #########################################################
		{
		double fromVal=0d;	
		double toVal=9d;	
		double stepVal=1d;
		int dir=stepVal>0?1:-1;
		if(stepVal!=0D) {
		VariableReference a = VariableInterpreter.getVariableReference(pc,"a" );
		a.set(fromVal);
		double aVal=fromVal;
		while(dir<0?aVal>=toVal:aVal<=toVal) {
		pc.write("\r\n");
		
		// #########################################################
		// ### loop b from 0 to 2                                ###
		// #########################################################
		{
		double fromVal1=0d;	
		double toVal1=2d;	
		double stepVal1=1d;
		int dir1=stepVal1>0?1:-1;
		if(stepVal1!=0D) {
		VariableReference b = VariableInterpreter.getVariableReference(pc,"b" );
		b.set(fromVal1);
		double bVal=fromVal1;
		while(dir1<0?bVal>=toVal1:bVal<=toVal1) {
		// First delete: rows in ship_user followed by a and b (ship_user41 for a=4, b=1) whose col
		// is above 0 but no longer matches an id in the matching col table.
		pc.write("\r\n\r\ndelete from ship_user");
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._A)));
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._B)));
		pc.write(" where col>0 and (col not in (select id from col");
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._A)));
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._B)));
		pc.write("));\r\n");
		
		pc.write("\r\n\r\n\r\ndelete from ship_user");
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._A)));
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._B)));
		// Second delete: ship rows of users on server b who have no row in the matching col table
		// yet still show power or planetcount above 0.
		pc.write(" where userid in ( select id from `user` where server=");
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._B)));
		pc.write(" and id not in (select userid from col");
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._A)));
		pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._B)));
		pc.write(") and ( power>0 or planetcount>0) );\r\n");
		
		b.set(bVal+=stepVal1);
		}
		}
		// end loop b
		}
		
		a.set(aVal+=stepVal);
		}
		}
		// end loop a
		}
		pc.write("\r\n\r\n\r\n");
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
		pc.write("\r\n\r\n\r\n");
		
		// #########################
		// ### <cfoutput ...>    ###
		// #########################
		pc.outputStart();
		try {
		// Written only after both queries finish; an Abort thrown by either query skips it.
		pc.write("Done !");
		}
		finally {
		pc.outputEnd();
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
			};
	}
}
