/*
 * Rewards the top contributors of projects 17, 18 and 19 on servers 0, 1 and 2. The first cfquery
 * picks a random 1 to 3 leading rows per project and server. The loop then draws a reward for each
 * row and appends the matching SQL statements to TEMPQUERY. A second cfquery sends that whole text
 * to the database as one batch, together with a cluster_cache timestamp update, and prints "Done
 * !". All state passes through undefined-scope variables addressed by the keys array, so initKeys
 * must fill it before call runs.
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
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.util.NumberIterator;

/* Daily quest.
 *		 s_daily_temple	  Find 1-3 random top contributors of each temple project on each server and grant each of them a random reward.
 */
 
public final class s_daily_temple_cfm$cf extends PageImpl {
	/**
	 * Always empty, because the page imports nothing; getImportDefintions builds its own empty
	 * array instead of returning this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Scope keys addressed by position, e.g. keys[1] is TEMPQUERY and keys[5] is USERID, so
	 * reordering the list in initKeys would silently remap every variable that call reads or
	 * writes.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	/**
	 * Calls initKeys before anything else so that keys is ready before any call; udfs is empty
	 * because the page declares no functions, which is why udfCall and udfDefaultValue have
	 * nothing to dispatch.
	 */
	public s_daily_temple_cfm$cf(PageSource ps) { 
		initKeys(); 
		this.imports = new ImportDefintion[0];
		this.udfs = (UDFProperties[])new UDFProperties[0];
		this.setPageSource(ps);
	}
	/**
	 * Fixed metadata about the page source, read by the Lucee runtime; none of these values is
	 * used by call.
	 */
	public final long getVersion() { return -3667992527742311643L; }
	public final ImportDefintion[] getImportDefintions() { 
		return new ImportDefintion[0];
	}
	public final long getSourceLastModified() {return 1586478509882L;}
	public final long getSourceLength() {return 9045L;}
	public final long getCompileTime() {return 1586534400020L;}
	public final int getHash() {return -1946601934;}

	/**
	 * Runs the whole job in a fixed order: select the contributors, build the SQL text row by row,
	 * then execute it once. Nothing reaches the database until every row has been processed.
	 */
	public final Object call(PageContext pc) throws Throwable {
		// the project, good and ship names it writes are loaded by s_loadvar, as i.cfm loads them after a start
		if(!ParameterExists.call(pc,"application.SERVERSTARTFLAG")) pc.doInclude("../s_loadvar.cfm",false);
		pc.write("\r\n\r\n");
		// outputStart is paired with outputEnd in the finally below, so output state is restored
		// even if the query throws.
		pc.outputStart();
		try {
			// <cfquery name="t">
		{
			Query __qry__=null;
	
			// Borrows a pooled cfquery tag instance; the finally returns it with reuse, so each
			// borrow is matched even when the body or end tag throws.
			__qry__=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_/s_daily_temple.cfm:10");
			try{
				__qry__.hasBody(true);
				// DS must already resolve in the undefined scope; the same value selects the
				// datasource of the write batch later on.
				__qry__.setDatasource(pc.us().get(keys[0]));
				// The name t is how pc.getQuery("t") finds this result after the tag ends.
				__qry__.setName("t");
				int startResult=__qry__.doStartTag();
				if(startResult!=Tag.SKIP_BODY) {
					
					// Redirects the writes below into the tag's body buffer, so the text becomes
					// SQL instead of page output.
					pc.initBody(__qry__,startResult);
					try {
						do {
							// Nine IN subqueries, one for each project and server pair, each
							// keeping the ids with the highest var1 among rows with var1 above 0.
							// The extra SELECT * FROM (...) wrapper is needed because MySQL
							// rejects LIMIT directly inside an IN subquery. The alias EServ is
							// later read as ESERV.
							pc.write("\r\n\tSELECT p.project,p.userid,p.var1, u.server as EServ\r\n\tFROM project_user p\r\n\tINNER JOIN `user` u\r\n\tON p.userid=u.id\r\n\tWHERE p.id IN (SELECT * FROM (SELECT id\r\n\t\t\t   \t\t\t FROM project_user\r\n\t\t\t \t\t\t \t WHERE project=17 and var1>0 and userid IN (SELECT id from `user` where server=0) order by var1 desc LIMIT 0, ");
							// RandRange is inclusive, and each of the nine limits is drawn
							// separately. For example, draws of 2, 1 and 3 for the three server-0
							// groups allow at most 6 rows from them. The total is at most 27 rows,
							// or none if no contributor has var1 above 0.
							pc.writePSQ(Caster.toString(Caster.toRef(RandRange.call(pc,1D, 3D))));
							pc.write(") AS t1)\r\n\t\t or p.id IN (SELECT * FROM (SELECT id\r\n\t\t \t\t\t\t\t FROM project_user\r\n\t\t\t\t\t\t\t WHERE project=18 and var1>0 and userid IN (SELECT id from `user` where server=0) order by var1 desc LIMIT 0, ");
							pc.writePSQ(Caster.toString(Caster.toRef(RandRange.call(pc,1D, 3D))));
							pc.write(") AS t2)\r\n     or p.id IN (SELECT * FROM (SELECT id\r\n\t\t \t\t\t\t\t FROM project_user\r\n\t\t\t\t\t\t\t WHERE project=19 and var1>0 and userid IN (SELECT id from `user` where server=0) order by var1 desc LIMIT 0, ");
							pc.writePSQ(Caster.toString(Caster.toRef(RandRange.call(pc,1D, 3D))));
							pc.write(") AS t3)\r\n\t\t or p.id IN (SELECT * FROM (SELECT id\r\n\t\t  \t\t\t\t FROM project_user\r\n\t\t\t\t\t\t\t WHERE project=17 and var1>0 and userid IN (SELECT id from `user` where server=1) order by var1 desc LIMIT 0, ");
							pc.writePSQ(Caster.toString(Caster.toRef(RandRange.call(pc,1D, 3D))));
							pc.write(") AS t4)\r\n\t\t or p.id IN (SELECT * FROM (SELECT id\r\n\t\t  \t\t\t\t FROM project_user\r\n\t\t\t\t\t\t\t WHERE project=18 and var1>0 and userid IN (SELECT id from `user` where server=1) order by var1 desc LIMIT 0, ");
							pc.writePSQ(Caster.toString(Caster.toRef(RandRange.call(pc,1D, 3D))));
							pc.write(") AS t5)\r\n\t\t or p.id IN (SELECT * FROM (SELECT id\r\n\t\t \t\t\t\t\t FROM project_user\r\n\t\t\t\t\t\t\t WHERE project=19 and var1>0 and userid IN (SELECT id from `user` where server=1) order by var1 desc LIMIT 0, ");
							pc.writePSQ(Caster.toString(Caster.toRef(RandRange.call(pc,1D, 3D))));
							pc.write(") AS t6)\r\n\t\t or p.id IN (SELECT * FROM (SELECT id\r\n\t\t\t\t   \t\t FROM project_user\r\n\t\t\t\t\t\t\t WHERE project=17 and var1>0 and userid IN (SELECT id from `user` where server=2) order by var1 desc LIMIT 0, ");
							pc.writePSQ(Caster.toString(Caster.toRef(RandRange.call(pc,1D, 3D))));
							pc.write(") AS t7)\r\n\t\t or p.id IN (SELECT * FROM (SELECT id\r\n\t\t  \t\t\t\t FROM project_user\r\n\t\t\t\t\t\t\t WHERE project=18 and var1>0 and userid IN (SELECT id from `user` where server=2) order by var1 desc LIMIT 0, ");
							pc.writePSQ(Caster.toString(Caster.toRef(RandRange.call(pc,1D, 3D))));
							pc.write(") AS t8)\r\n\t\t or p.id IN (SELECT * FROM (SELECT id\r\n\t\t \t\t\t\t\t FROM project_user\r\n\t\t\t\t\t\t\t WHERE project=19 and var1>0 and userid IN (SELECT id from `user` where server=2) order by var1 desc LIMIT 0, ");
							pc.writePSQ(Caster.toString(Caster.toRef(RandRange.call(pc,1D, 3D))));
							pc.write(") AS t9)\r\n");
						} while(__qry__.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch(Throwable __cfcatch__){
						// Hands any error from building the body to the tag, which decides whether
						// to rethrow it.
						__qry__.doCatch(__cfcatch__);
					}
					finally {
						// Pops the body buffer only when initBody pushed one, i.e. when the start
						// result was not EVAL_BODY_INCLUDE.
						if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
						__qry__.doFinally();
					}
				}
				// SKIP_PAGE from the end tag stops the rest of the page through an Abort.
				if(__qry__.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl)pc).reuse(__qry__);
			}
		}
		// </cfquery>
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n\r\n");
		// TEMPQUERY starts as an empty string so the appends below begin clean. If no rows are
		// found, its length is still 0 and the write batch is skipped.
		pc.us().set(keys[1],"");
		pc.write("\r\n");
		// For every selected contributor pick a random reward and collect its SQL in TEMPQUERY
		lucee.runtime.type.Query t=pc.getQuery("t");
		int id=pc.getId();
		int currentrow=t.getCurrentrow(id);
		// With an empty result the loop, the addQuery push and the matching cleanup are all
		// skipped.
		if(t.getRecordcount()>0) {
			int startrow=1;
			NumberIterator iterator=NumberIterator.load(startrow,t.getRecordcount());
			// Pushes t onto the undefined scope, so PROJECT, USERID and ESERV below resolve to the
			// current row's columns until removeQuery pops it.
			pc.us().addQuery(t);
			int row=startrow-1;
			try {
		// t.go moves the cursor to the iterator's row; the loop ends once the iterator passes the
		// record count.
		while(iterator.isValid(row+1) && t.go(iterator.current(),id)) {
			row=iterator.current();
			pc.write("\r\n\t");
			if(true) {
				// The reward range depends on the project: 17 draws 1 to 4, 18 draws 2 to 9, 19
				// draws 2 to 10. So reward 1 only reaches project 17, rewards 5 to 9 only reach 18
				// and 19, and reward 10 only reaches 19.
				if(Operator.compare(pc.us().get(keys[2]),17D)==0) {
					pc.us().set(keys[3],Caster.toRef(RandRange.call(pc,1D, 4D)));
				}
				else if(Operator.compare(pc.us().get(keys[2]),18D)==0) {
					pc.us().set(keys[3],Caster.toRef(RandRange.call(pc,2D, 9D)));
				}
				else if(Operator.compare(pc.us().get(keys[2]),19D)==0) {
					pc.us().set(keys[3],Caster.toRef(RandRange.call(pc,2D, 10D)));
				}
				// Reward 1 adds no resources; it only records an event whose text is the project
				// name followed by "glows slightly".
				if(Operator.compare(pc.us().get(keys[3]),1D)==0) {
					pc.us().set(keys[4],Caster.toRef(RandRange.call(pc,1D, 20D)));
					// Appends to TEMPQUERY. The event table name is "events" plus the last digit
					// of USERID plus ESERV, e.g. USERID 1234 on ESERV 2 gives events42. Type 9
					// marks these entries, and the project name is read from
					// application.en_project_<PROJECT>.
					Operator.unaryPreConcat(pc,keys[1]," INSERT INTO events"
						.concat(Right.call(pc,Caster.toString(pc.us().get(keys[5])), 1D))
						.concat(Caster.toString(pc.us().get(keys[6])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t   (userid,datetime,type,name)\r\n\t\t\t\t\t\t\t\t\t\t \tVALUES\r\n\t\t\t\t\t\t\t\t\t\t (")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(",")
						.concat(Caster.toString(Now.call(pc)))
						.concat(",9,'")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(keys[2])))})))
						.concat(" glows slightly');"));
				}
				else if(Operator.compare(pc.us().get(keys[3]),2D)==0) {
					// Draws a credit amount from 10,000,000 to 300,000,000 inclusive; this same RZ
					// appears in both the UPDATE and the event text.
					pc.us().set(keys[4],Caster.toRef(RandRange.call(pc,10000000D, 300000000D)));
					// Adds RZ to c_credit and logs the event in the sharded table. NumberFormat
					// with the underscore mask inserts thousands separators and Trim drops the
					// padding, e.g. 12345678 becomes "12,345,678".
					Operator.unaryPreConcat(pc,keys[1]," UPDATE `user`\r\n\t\t\t\t\t\t\t\t\t\t SET c_credit=c_credit+"
						.concat(Caster.toString(pc.us().get(keys[4])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t WHERE id=")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(";\r\n\r\n\t\t\t\t\t\t\t\t\t\t INSERT INTO events")
						.concat(Right.call(pc,Caster.toString(pc.us().get(keys[5])), 1D))
						.concat(Caster.toString(pc.us().get(keys[6])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t (userid,datetime,type,name)\r\n\t\t\t\t\t\t\t\t\t\t \tVALUES\r\n\t\t\t\t\t\t\t\t\t\t (")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(",")
						.concat(Caster.toString(Now.call(pc)))
						.concat(",9,'")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(keys[2])))})))
						.concat(" glows slightly,  ")
						.concat(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[4]), "_,_,_,_,_,_,_,_")))
						.concat(" credits appears.');"));
				}
				else if(Operator.compare(pc.us().get(keys[3]),3D)==0) {
					// Same pattern as the credit branch, but adds 500,000 to 8,000,000 to c_food.
					pc.us().set(keys[4],Caster.toRef(RandRange.call(pc,500000D, 8000000D)));
					Operator.unaryPreConcat(pc,keys[1]," UPDATE `user`\r\n\t\t\t\t\t\t\t\t\t   SET c_food=c_food+"
						.concat(Caster.toString(pc.us().get(keys[4])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t WHERE id=")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(";\r\n\r\n\t\t\t\t\t\t\t\t\t\t INSERT INTO events")
						.concat(Right.call(pc,Caster.toString(pc.us().get(keys[5])), 1D))
						.concat(Caster.toString(pc.us().get(keys[6])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t (userid,datetime,type,name)\r\n\t\t\t\t\t\t\t\t\t\t \tVALUES\r\n\t\t\t\t\t\t\t\t\t\t (")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(",")
						.concat(Caster.toString(Now.call(pc)))
						.concat(",9,'")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(keys[2])))})))
						.concat(" glows slightly,  ")
						.concat(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[4]), "_,_,_,_,_,_,_,_")))
						.concat(" food appears.');"));
				}
				else if(Operator.compare(pc.us().get(keys[3]),4D)==0) {
					// Same pattern again, adding 2,000,000 to 60,000,000 to c_good.
					pc.us().set(keys[4],Caster.toRef(RandRange.call(pc,2000000D, 60000000D)));
					Operator.unaryPreConcat(pc,keys[1]," UPDATE `user`\r\n\t\t\t\t\t\t\t\t\t\t SET c_good=c_good+"
						.concat(Caster.toString(pc.us().get(keys[4])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t WHERE id=")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(";\r\n\r\n\t\t\t\t\t\t\t\t\t\t INSERT INTO events")
						.concat(Right.call(pc,Caster.toString(pc.us().get(keys[5])), 1D))
						.concat(Caster.toString(pc.us().get(keys[6])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t (userid,datetime,type,name)\r\n\t\t\t\t\t\t\t\t\t\t \tVALUES\r\n\t\t\t\t\t\t\t\t\t\t (")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(",")
						.concat(Caster.toString(Now.call(pc)))
						.concat(",9,'")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(keys[2])))})))
						.concat(" glows slightly,  ")
						.concat(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[4]), "_,_,_,_,_,_,_,_")))
						.concat(" consumer goods appears.');"));
				}
				else if(Operator.compare(pc.us().get(keys[3]),5D)==0) {
					// RV from 1 to 6 picks both the user column c_g<RV> and the name read from
					// application.s_getvalue_good_<RV>_name, e.g. RV 4 gives SET c_g4=c_g4+RZ.
					pc.us().set(keys[7],Caster.toRef(RandRange.call(pc,1D, 6D)));
					pc.us().set(keys[4],Caster.toRef(RandRange.call(pc,50000D, 300000D)));
					Operator.unaryPreConcat(pc,keys[1]," UPDATE `user`\r\n\t\t\t\t\t\t\t\t\t\t SET c_g"
						.concat(Caster.toString(pc.us().get(keys[7])))
						.concat("=c_g")
						.concat(Caster.toString(pc.us().get(keys[7])))
						.concat("+")
						.concat(Caster.toString(pc.us().get(keys[4])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t WHERE id=")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(";\r\n\r\n\t\t\t\t\t\t\t\t\t\t INSERT INTO events")
						.concat(Right.call(pc,Caster.toString(pc.us().get(keys[5])), 1D))
						.concat(Caster.toString(pc.us().get(keys[6])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t (userid,datetime,type,name)\r\n\t\t\t\t\t\t\t\t\t\t \tVALUES\r\n\t\t\t\t\t\t\t\t\t\t (")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(",")
						.concat(Caster.toString(Now.call(pc)))
						.concat(",9,'")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(keys[2])))})))
						.concat(" glows slightly,  ")
						.concat(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[4]), "_,_,_,_,_,_,_,_")))
						.concat(" ")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(keys[7]))).concat("_name")})))
						.concat(" appears.');"));
				}
				else if(Operator.compare(pc.us().get(keys[3]),6D)==0) {
					// RV from 61 to 70 picks a user_good column g<RV>, and exactly one unit is
					// added.
					pc.us().set(keys[7],Caster.toRef(RandRange.call(pc,61D, 70D)));
					pc.us().set(keys[4],Caster.toRef(1D));
					Operator.unaryPreConcat(pc,keys[1]," UPDATE user_good\r\n\t\t\t\t\t\t\t\t\t\t SET g"
						.concat(Caster.toString(pc.us().get(keys[7])))
						.concat("=g")
						.concat(Caster.toString(pc.us().get(keys[7])))
						.concat("+")
						.concat(Caster.toString(pc.us().get(keys[4])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t WHERE id=")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(";\r\n\r\n\t\t\t\t\t\t\t\t\t\t INSERT INTO events")
						.concat(Right.call(pc,Caster.toString(pc.us().get(keys[5])), 1D))
						.concat(Caster.toString(pc.us().get(keys[6])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t (userid,datetime,type,name)\r\n\t\t\t\t\t\t\t\t\t\t \tVALUES\r\n\t\t\t\t\t\t\t\t\t\t (")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(",")
						.concat(Caster.toString(Now.call(pc)))
						.concat(",9,'")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(keys[2])))})))
						.concat(" glows slightly,  ")
						.concat(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[4]), "_,_,_,_,_,_,_,_")))
						.concat(" ")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(keys[7]))).concat("_name")})))
						.concat(" appears.');"));
				}
				else if(Operator.compare(pc.us().get(keys[3]),7D)==0) {
					// RV from 50 to 60 picks a user_good column, and 2 to 5 units are added.
					pc.us().set(keys[7],Caster.toRef(RandRange.call(pc,50D, 60D)));
					pc.us().set(keys[4],Caster.toRef(RandRange.call(pc,2D, 5D)));
					Operator.unaryPreConcat(pc,keys[1]," UPDATE user_good\r\n\t\t\t\t\t\t\t\t\t\t SET g"
						.concat(Caster.toString(pc.us().get(keys[7])))
						.concat("=g")
						.concat(Caster.toString(pc.us().get(keys[7])))
						.concat("+")
						.concat(Caster.toString(pc.us().get(keys[4])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t WHERE id=")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(";\r\n\r\n\t\t\t\t\t\t\t\t\t\t INSERT INTO events")
						.concat(Right.call(pc,Caster.toString(pc.us().get(keys[5])), 1D))
						.concat(Caster.toString(pc.us().get(keys[6])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t (userid,datetime,type,name)\r\n\t\t\t\t\t\t\t\t\t\t \tVALUES\r\n\t\t\t\t\t\t\t\t\t\t (")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(",")
						.concat(Caster.toString(Now.call(pc)))
						.concat(",9,'")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(keys[2])))})))
						.concat(" glows slightly,  ")
						.concat(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[4]), "_,_,_,_,_,_,_,_")))
						.concat(" ")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(keys[7]))).concat("_name")})))
						.concat(" appears.');"));
				}
				else if(Operator.compare(pc.us().get(keys[3]),8D)==0) {
					// Always column g9 with one unit; RV is still set because the statement and
					// the good name are built from it.
					pc.us().set(keys[7],Caster.toRef(9D));
					pc.us().set(keys[4],Caster.toRef(1D));
					Operator.unaryPreConcat(pc,keys[1]," UPDATE user_good\r\n\t\t\t\t\t\t\t\t\t\t SET g"
						.concat(Caster.toString(pc.us().get(keys[7])))
						.concat("=g")
						.concat(Caster.toString(pc.us().get(keys[7])))
						.concat("+")
						.concat(Caster.toString(pc.us().get(keys[4])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t WHERE id=")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(";\r\n\r\n\t\t\t\t\t\t\t\t\t\t INSERT INTO events")
						.concat(Right.call(pc,Caster.toString(pc.us().get(keys[5])), 1D))
						.concat(Caster.toString(pc.us().get(keys[6])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t (userid,datetime,type,name)\r\n\t\t\t\t\t\t\t\t\t\t \tVALUES\r\n\t\t\t\t\t\t\t\t\t\t (")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(",")
						.concat(Caster.toString(Now.call(pc)))
						.concat(",9,'")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(keys[2])))})))
						.concat(" glows slightly,  ")
						.concat(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[4]), "_,_,_,_,_,_,_,_")))
						.concat(" ")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(keys[7]))).concat("_name")})))
						.concat(" appears.');"));
				}
				else if(Operator.compare(pc.us().get(keys[3]),9D)==0) {
					// Always column g12, with 1 to 3 units.
					pc.us().set(keys[7],Caster.toRef(12D));
					pc.us().set(keys[4],Caster.toRef(RandRange.call(pc,1D, 3D)));
					Operator.unaryPreConcat(pc,keys[1]," UPDATE user_good\r\n\t\t\t\t\t\t\t\t\t\t SET g"
						.concat(Caster.toString(pc.us().get(keys[7])))
						.concat("=g")
						.concat(Caster.toString(pc.us().get(keys[7])))
						.concat("+")
						.concat(Caster.toString(pc.us().get(keys[4])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t WHERE id=")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(";\r\n\r\n\t\t\t\t\t\t\t\t\t\t INSERT INTO events")
						.concat(Right.call(pc,Caster.toString(pc.us().get(keys[5])), 1D))
						.concat(Caster.toString(pc.us().get(keys[6])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t (userid,datetime,type,name)\r\n\t\t\t\t\t\t\t\t\t\t \tVALUES\r\n\t\t\t\t\t\t\t\t\t\t (")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(",")
						.concat(Caster.toString(Now.call(pc)))
						.concat(",9,'")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(keys[2])))})))
						.concat(" glows slightly,  ")
						.concat(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[4]), "_,_,_,_,_,_,_,_")))
						.concat(" ")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.us().get(keys[7]))).concat("_name")})))
						.concat(" appears.');"));
				}
				else if(Operator.compare(pc.us().get(keys[3]),10D)==0) {
					// Random ship type and amount
					pc.us().set(keys[4],Caster.toRef(RandRange.call(pc,1D, 19D)));
					// RZ is reused here as an index from 1 to 19 into a fixed table of SHIPID and
					// SHIPAMOUNT pairs, e.g. RZ 3 gives SHIPID 94 and SHIPAMOUNT 5. Any value
					// outside 1 to 19 would keep whatever SHIPID and SHIPAMOUNT held before.
					if(Operator.compare(pc.us().get(keys[4]),1D)==0) {
						pc.us().set(keys[8],92D);
						pc.us().set(keys[9],2D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),2D)==0) {
						pc.us().set(keys[8],93D);
						pc.us().set(keys[9],2D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),3D)==0) {
						pc.us().set(keys[8],94D);
						pc.us().set(keys[9],5D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),4D)==0) {
						pc.us().set(keys[8],95D);
						pc.us().set(keys[9],5D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),5D)==0) {
						pc.us().set(keys[8],96D);
						pc.us().set(keys[9],10D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),6D)==0) {
						pc.us().set(keys[8],97D);
						pc.us().set(keys[9],10D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),7D)==0) {
						pc.us().set(keys[8],10D);
						pc.us().set(keys[9],90909D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),8D)==0) {
						pc.us().set(keys[8],11D);
						pc.us().set(keys[9],24390D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),9D)==0) {
						pc.us().set(keys[8],12D);
						pc.us().set(keys[9],39370D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),10D)==0) {
						pc.us().set(keys[8],13D);
						pc.us().set(keys[9],10593D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),11D)==0) {
						pc.us().set(keys[8],7D);
						pc.us().set(keys[9],1000000D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),12D)==0) {
						pc.us().set(keys[8],8D);
						pc.us().set(keys[9],147058D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),13D)==0) {
						pc.us().set(keys[8],9D);
						pc.us().set(keys[9],22727D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),14D)==0) {
						pc.us().set(keys[8],20D);
						pc.us().set(keys[9],30303D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),15D)==0) {
						pc.us().set(keys[8],21D);
						pc.us().set(keys[9],10000D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),16D)==0) {
						pc.us().set(keys[8],65D);
						pc.us().set(keys[9],300D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),17D)==0) {
						pc.us().set(keys[8],66D);
						pc.us().set(keys[9],87D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),18D)==0) {
						pc.us().set(keys[8],67D);
						pc.us().set(keys[9],21D);
					}
					else if(Operator.compare(pc.us().get(keys[4]),19D)==0) {
						pc.us().set(keys[8],44D);
						pc.us().set(keys[9],31D);
					}
					// Inserts into ship_user, suffixed the same way as the event table, with col
					// 0. The power value is built in two steps:
					// application.s_getvalue_ship_<SHIPID>_power is read, "*ShipAmount" is
					// appended, and the result is evaluated again. ShipAmount resolves
					// case-insensitively to SHIPAMOUNT, so a stored 4 with SHIPAMOUNT 2 gives 8.
					// The batch also appends ",7" to user_online.tasklog, and the event text shows
					// SHIPAMOUNT, not RZ.
					Operator.unaryPreConcat(pc,keys[1]," INSERT INTO ship_user"
						.concat(Right.call(pc,Caster.toString(pc.us().get(keys[5])), 1D))
						.concat(Caster.toString(pc.us().get(keys[6])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t (userid,col,type,amount,power)\r\n\t\t\t\t\t\t\t\t\t\t \tVALUES\r\n\t\t\t\t\t\t\t\t\t\t (")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(",0,")
						.concat(Caster.toString(pc.us().get(keys[8])))
						.concat(",")
						.concat(Caster.toString(pc.us().get(keys[9])))
						.concat(",")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_ship_".concat(Caster.toString(pc.us().get(keys[8]))).concat("_power")})).concat("*ShipAmount")})))
						.concat(");\r\n\r\n\t\t\t\t\t\t\t\t\t\t UPDATE user_online\r\n\t\t\t\t\t\t\t\t\t\t SET tasklog=CONCAT(tasklog,',7')\r\n\t\t\t\t\t\t\t\t\t\t WHERE id=")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(";\r\n\r\n\t\t\t\t\t\t\t\t\t\t INSERT INTO events")
						.concat(Right.call(pc,Caster.toString(pc.us().get(keys[5])), 1D))
						.concat(Caster.toString(pc.us().get(keys[6])))
						.concat("\r\n\t\t\t\t\t\t\t\t\t\t (userid,datetime,type,name)\r\n\t\t\t\t\t\t\t\t\t\t \tVALUES\r\n\t\t\t\t\t\t\t\t\t\t (")
						.concat(Caster.toString(pc.us().get(keys[5])))
						.concat(",")
						.concat(Caster.toString(Now.call(pc)))
						.concat(",9,'")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(keys[2])))})))
						.concat(" glows slightly,  ")
						.concat(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[9]), "_,_,_,_,_,_,_,_")))
						.concat(" ")
						.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_s_getvalue_ship_".concat(Caster.toString(pc.us().get(keys[8]))).concat("_name")})))
						.concat(" appears in your outpost.');"));
				}
			}
			pc.write("\r\n");
		}
			}
			finally {
				// Runs even when a row fails: it restores the saved cursor, pops t off the
				// undefined scope so later lookups stop seeing its columns, and returns the
				// iterator to its pool.
				t.go(currentrow,id);
				pc.us().removeQuery();
				NumberIterator.release(iterator);
			}
		}
		pc.write("\r\n\r\n");
		// True only when at least one row was rewarded; otherwise cluster_cache is left untouched
		// and "Done !" is not printed.
		if(Operator.compare(Len.call(pc,pc.us().get(keys[1])),0D)>0) {
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				// <cfquery >
			{
				Query __qry__=null;
	
				// Unnamed because the batch yields no result the page reads.
				__qry__=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_/s_daily_temple.cfm:201");
				try{
					__qry__.hasBody(true);
					__qry__.setDatasource(pc.us().get(keys[0]));
					int startResult=__qry__.doStartTag();
					if(startResult!=Tag.SKIP_BODY) {
						
						pc.initBody(__qry__,startResult);
						try {
							do {
								pc.write("\r\n\t\t");
								// Written with write rather than writePSQ because writePSQ can
								// double single quotes, which would break the quoted event texts.
								// The batch relies on the datasource accepting several ;-separated
								// statements in one call.
								pc.write(Caster.toString(pc.us().get(keys[1])));
								pc.write("\r\n\r\n\t\tUPDATE cluster_cache\r\n\t\tSET datetime=");
								pc.writePSQ(Caster.toString(Now.call(pc)));
								// The cluster_cache update is the batch's last statement, after
								// every reward statement.
								pc.write("\r\n\t\tWHERE id=21\r\n\t");
							} while(__qry__.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
						}
						catch(Throwable __cfcatch__){
							__qry__.doCatch(__cfcatch__);
						}
						finally {
							if(startResult!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
							__qry__.doFinally();
						}
					}
					if(__qry__.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl)pc).reuse(__qry__);
				}
			}
			// </cfquery>
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n\t");
			pc.outputStart();
			try {
				// Printed only after the batch query returns without throwing.
				pc.write("Done !");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		// The page produces only output, so its return value is null.
		return null;
	}

	/**
	 * The page has no functions, so this dispatcher has nothing to route and returns null.
	 */
	public final Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable {
		return null;
	}
	/**
	 * No threads are declared, so there is nothing to run.
	 */
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}
	/**
	 * With no functions there are no argument defaults, so the caller's fallback is passed
	 * straight back.
	 */
	public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}
	/**
	 * The order here fixes the indices used throughout call: DS 0, TEMPQUERY 1, PROJECT 2, RX 3,
	 * RZ 4, USERID 5, ESERV 6, RV 7, SHIPID 8, SHIPAMOUNT 9.
	 */
	private final void initKeys(){
		keys=new Collection.Key[] {
			KeyImpl.intern("DS"),
			KeyImpl.intern("TEMPQUERY"),
			KeyImpl.intern("PROJECT"),
			KeyImpl.intern("RX"),
			KeyImpl.intern("RZ"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("ESERV"),
			KeyImpl.intern("RV"),
			KeyImpl.intern("SHIPID"),
			KeyImpl.intern("SHIPAMOUNT")};
	}
}
