/*
 * Recalculates a user's power, colony count and planet count from the game database, writes them
 * back to the user row, and copies them into the session when the user is the one logged in. The
 * call method runs straight through. It defaults attributes.userid from the session and, when the
 * application's SERVER_TYPE is UC, resolves a server suffix into TEMPSERVER. It then runs an
 * aggregate query into caller.getcalpower and issues one UPDATE, or two when EEXTRASQL is present.
 * Every query uses the datasource held in caller.DS, and every variable name is read through the
 * positional keys array that initKeys fills.
 */
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

public final class s_cal_power_cfm$cf extends PageImpl {

private final ImportDefintion[] imports=new ImportDefintion[]{};

/**
 * initKeys must run first, because call reads variable names from keys. The udfs array is left
 * empty since the page declares no functions.
 */
public s_cal_power_cfm$cf( PageSource ps) {
	initKeys();
	udfs=new UDFProperties[]{
	};
	setPageSource(ps);
}
/**
 * This getter and the four after it return fixed constants built into the class; nothing in call
 * reads them.
 */
public long getVersion(){
	return -3667992527742311643l;
}
public ImportDefintion[] getImportDefintions(){
	return new ImportDefintion[]{
	};
}
public long getSourceLastModified(){
	return 1584230392384l;
}
public long getSourceLength(){
	return 3586l;
}
public long getCompileTime(){
	return 1586422126831l;
}
public int getHash(){
	return -1149783400;
}

/**
 * Accesses in call pick names by index (0 USERID, 2 TEMPSERVER, 8 GETCALPOWER, 9 POWER and so on),
 * so reordering or inserting entries silently changes which variable each access reads or writes.
 */
private Collection.Key[] keys;
private CIPage[] subs;

private final void initKeys(){
	keys=new Collection.Key[]{
		KeyImpl.intern("USERID"),
		KeyImpl.intern("SERVER_TYPE"),
		KeyImpl.intern("TEMPSERVER"),
		KeyImpl.intern("SERVER"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("US"),
		KeyImpl.intern("PLANETPR"),
		KeyImpl.intern("OWNSELFFLAG"),
		KeyImpl.intern("GETCALPOWER"),
		KeyImpl.intern("POWER"),
		KeyImpl.intern("COLONYCOUNT"),
		KeyImpl.intern("PLANETCOUNT"),
		KeyImpl.intern("EEXTRASQL"),
		KeyImpl.intern("TEMP1"),
		KeyImpl.intern("EXTRASQL")
	};
}

public Object call(PageContext pageContext) throws Throwable {

	{ // start section: setting
		// Turns on output-only mode; the matching setting near the end turns it off again, so the
		// two must stay paired.
		Setting __cfsetting=(Setting) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_cal_power.cfm:1");
		try{
			__cfsetting.hasBody(false);
			__cfsetting.setEnablecfoutputonly("yes");
			__cfsetting.doStartTag();
			if(__cfsetting.doEndTag()==lucee.runtime.tag.Setting.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl)pageContext).reuse(__cfsetting);
		}
	} // end section: setting

	pageContext.write("\r\n\r\n\r\n\r\n" );
	
	// The test is true when ParameterExists yields NO, that is, when the caller passed no USERID
	// attribute.
	if ((!(Operator.compare(ParameterExists.call(pageContext,"ATTRIBUTES.USERID"),"NO")!=0))){
pageContext.write("\r\n\t" );
	
		// touch creates the attributes collection if it is absent, so the session's USERID can be
		// stored even when no attributes were passed.
		pageContext.set(pageContext.touch(pageContext.us(),KeyConstants._ATTRIBUTES),keys[0],pageContext.sessionScope().get(keys[0]));
		
pageContext.write("\r\n" );
	}
	
pageContext.write("\r\n" );
	
	// The server lookup runs only for SERVER_TYPE UC. For any other type, TEMPSERVER is not set in
	// this code.
	if ((!(Operator.compare(pageContext.applicationScope().get(keys[1]),"UC")!=0))){
pageContext.write("\r\n\t" );
	// Precedence for the server value is the SERVER attribute first, then the session's SERVER,
	// and only then a database lookup.
	if((ParameterExists.call(pageContext,"ATTRIBUTES.SERVER")) ){
pageContext.write("\r\n\t\t" );
		pageContext.us().set(keys[2],pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[3]));
pageContext.write("\r\n\t" );
	}
	else if((ParameterExists.call(pageContext,"session.SERVER")) ){
pageContext.write("\r\n\t\t" );
		pageContext.us().set(keys[2],pageContext.sessionScope().get(keys[3]));
pageContext.write("\r\n\t" );
	}
	else {
pageContext.write("\r\n\t\t" );
// outputStart/outputEnd mark an output region, so the query body text below is emitted while
// output-only mode is on.
pageContext.outputStart();
try{ 
	{ // start section: query
		Query __cfquery=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_cal_power.cfm:19");
		try{
			__cfquery.hasBody(true);
			// The datasource comes from the caller's DS variable; every query in this page uses
			// that same source.
			__cfquery.setDatasource(pageContext.get(pageContext.us().getCollection(KeyConstants._CALLER),keys[4]));
			__cfquery.setName("us");
			int status = __cfquery.doStartTag();
			// The tag body is evaluated to build the SQL text, and doAfterBody decides whether to
			// evaluate it again.
			if(status!=lucee.runtime.tag.Query.SKIP_BODY){
				pageContext.initBody(__cfquery,status);
				try{
					do{
						pageContext.write("select server from `user` where id=" );
						pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])));
					}
					while(__cfquery.doAfterBody()==lucee.runtime.tag.Query.EVAL_BODY_AGAIN);
				}
				catch(Throwable __cftemp){__cfquery.doCatch(__cftemp);}
				finally{
					// A body pushed by initBody is popped only when it was buffered (any status
					// other than EVAL_BODY_INCLUDE), which keeps the writer stack balanced.
					if(status!=lucee.runtime.tag.Query.EVAL_BODY_INCLUDE)
						pageContext.popBody();
					__cfquery.doFinally();
				}
			}
			// An end tag that asks to skip the page aborts the rest of the page, including the
			// UPDATEs below.
			if(__cfquery.doEndTag()==lucee.runtime.tag.Query.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl)pageContext).reuse(__cfquery);
		}
	} // end section: query

}
finally {pageContext.outputEnd();}
pageContext.write("\r\n\t\t" );
		// The query above is named us, so its SERVER column becomes TEMPSERVER.
		pageContext.us().set(keys[2],pageContext.get(pageContext.us().getCollection(keys[5]),keys[3]));
pageContext.write("\r\n\t" );
	}
	
pageContext.write("\r\n" );
	}
	
pageContext.write("\r\n\r\n" );
pageContext.outputStart();
try{ 
	{ // start section: query
		Query __cfquery=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_cal_power.cfm:24");
		try{
			__cfquery.hasBody(true);
			__cfquery.setDatasource(pageContext.get(pageContext.us().getCollection(KeyConstants._CALLER),keys[4]));
			// Naming the result caller.getcalpower puts it in the calling template's scope, where
			// every later step reads it.
			__cfquery.setName("caller.getcalpower");
			int status = __cfquery.doStartTag();
			if(status!=lucee.runtime.tag.Query.SKIP_BODY){
				pageContext.initBody(__cfquery,status);
				try{
					do{
						pageContext.write("\r\n" );
						
						// GC formula example: one colony with pop 500 (counts 50), building
						// columns summing to 10 and planet 3 (counts 3000), plus ships with power
						// 200, gives power 3260.
						if((!(Operator.compare(pageContext.applicationScope().get(keys[1]),"GC")!=0))){
pageContext.write("\r\nselect ifnull(sum(planet),0) as planetcount, ifnull(count(id),0) as colonycount, ifnull(ifnull(SUM(pop / 10 + housing + commercial + mining + +agriculture + industry), 0) + ifnull(SUM(planet * 1000), 0) + ifnull((SELECT SUM(power) FROM ship_user WHERE userid = " );
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])));
pageContext.write("), 0),0) AS power\r\nFROM col where userid=" );
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])));
pageContext.write("\r\n" );
						}
						else {
// table names are suffixed with the last digit of the user id followed by the server
pageContext.write("\r\nselect ifnull(sum(planet),0) as planetcount, ifnull(count(id),0) as colonycount, ( ifnull(SUM((planet)*" );
// Each planet is weighted by the application's PLANETPR value, which is inserted into the SQL
// text.
pageContext.writePSQ(Caster.toString(pageContext.applicationScope().get(keys[6])));
pageContext.write("),0) + ifnull((SELECT SUM(power) FROM ship_user" );
// For user id 4127 and TEMPSERVER 2, Right gives 7, so this table reads ship_user72 and the FROM
// clause below reads col72.
pageContext.writePSQ(Right.call(pageContext,Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])),1D));
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[2])));
pageContext.write(" WHERE userid = ");
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])));
// ship_usero carries only the server suffix, so with TEMPSERVER 2 it reads ship_usero2.
pageContext.write("),0) + ifnull((SELECT SUM(power) FROM ship_usero" );
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[2])));
pageContext.write(" WHERE userid = ");
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])));
// Subtracting 150000 can make power negative. Example: 12 planets at PLANETPR 10000 give 120000,
// and ship sums of 20000 and 5000 bring the total to 145000, so power is -5000; later steps turn
// that into 0 for the session and the user row.
pageContext.write("),0) )-150000  AS power\r\nFROM col" );
pageContext.writePSQ(Right.call(pageContext,Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])),1D));
pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[2])));
pageContext.write(" where userid=" );
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])));
pageContext.write("\r\n" );
						}
						
pageContext.write("\r\n" );
					}
					while(__cfquery.doAfterBody()==lucee.runtime.tag.Query.EVAL_BODY_AGAIN);
				}
				catch(Throwable __cftemp){__cfquery.doCatch(__cftemp);}
				finally{
					if(status!=lucee.runtime.tag.Query.EVAL_BODY_INCLUDE)
						pageContext.popBody();
					__cfquery.doFinally();
				}
			}
			if(__cfquery.doEndTag()==lucee.runtime.tag.Query.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl)pageContext).reuse(__cfquery);
		}
	} // end section: query

}
finally {pageContext.outputEnd();}
pageContext.write("\r\n" );
	
	if((true)){
		// OWNSELFFLAG starts at 0, so the session is updated only when the check below sets it to
		// 1.
		pageContext.us().set(keys[7],ConstantsDouble._0);
		
		// The flag is set only when a session USERID exists and equals the USERID attribute,
		// meaning the user is recalculating their own figures.
		if((ParameterExists.call(pageContext,"session.USERID")&&(!(Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[0]),pageContext.sessionScope().get(keys[0]))!=0)))){
			pageContext.us().set(keys[7],ConstantsDouble._1);
		}
		if((!(Operator.compare(pageContext.us().get(keys[7]),1D)!=0))){
				// The test passes when POWER is below zero, so the session never holds a negative
				// power.
				if((!(Operator.compare(pageContext.get(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._CALLER),keys[8]),keys[9]),0D)>=0))){
			pageContext.sessionScope().set(keys[9],ConstantsDouble._0);
		}
		else {
			pageContext.sessionScope().set(keys[9],pageContext.get(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._CALLER),keys[8]),keys[9]));
		}
			// Colony and planet counts are copied without adjustment.
			pageContext.sessionScope().set(keys[10],pageContext.get(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._CALLER),keys[8]),keys[10]));
			pageContext.sessionScope().set(keys[11],pageContext.get(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._CALLER),keys[8]),keys[11]));
		}
	}
	
pageContext.write("\r\n\r\n" );
	// The zero branch runs only when getcalpower came back with no rows; otherwise the computed
	// figures are written.
	if((!(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.getCollection(pageContext.us().getCollection(KeyConstants._CALLER),keys[8])),0D)!=0))){
pageContext.write("\r\n    " );
pageContext.outputStart();
try{ 
	{ // start section: query
		Query __cfquery=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_cal_power.cfm:51");
		try{
			__cfquery.hasBody(true);
			__cfquery.setDatasource(pageContext.get(pageContext.us().getCollection(KeyConstants._CALLER),keys[4]));
			int status = __cfquery.doStartTag();
			if(status!=lucee.runtime.tag.Query.SKIP_BODY){
				pageContext.initBody(__cfquery,status);
				try{
					do{
						// The user's three figures are reset to zero.
						pageContext.write("\r\n        update `user` set power=0, colonycount=0, planetcount=0 where id=" );
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])));
pageContext.write("\r\n        " );
						// Here EEXTRASQL is appended to this same statement's text, whereas in the
						// other branch it runs as a separate query.
						if((ParameterExists.call(pageContext,"ATTRIBUTES.EEXTRASQL")) ){
pageContext.write("\r\n            " );
							if(Operator.ct(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[12]),"[[power]]")){
pageContext.write("\r\n                " );
								// Every [[power]] in EEXTRASQL is replaced with 0, held in TEMP1,
								// and written into the statement.
								pageContext.us().set(keys[13],Replace.call(pageContext,Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[12])),"[[power]]","0","ALL"));
pageContext.write("\r\n                " );
pageContext.write(Caster.toString(pageContext.us().get(keys[13])));
pageContext.write("\r\n            " );
							}
							else{
pageContext.write("\r\n                " );
// Without a placeholder the fragment is written with plain write, the same way as the literal SQL
// text.
pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[12])));
pageContext.write("\r\n            " );
							}
pageContext.write("\r\n        " );
						}
						
pageContext.write("\r\n    " );
					}
					while(__cfquery.doAfterBody()==lucee.runtime.tag.Query.EVAL_BODY_AGAIN);
				}
				catch(Throwable __cftemp){__cfquery.doCatch(__cftemp);}
				finally{
					if(status!=lucee.runtime.tag.Query.EVAL_BODY_INCLUDE)
						pageContext.popBody();
					__cfquery.doFinally();
				}
			}
			if(__cfquery.doEndTag()==lucee.runtime.tag.Query.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl)pageContext).reuse(__cfquery);
		}
	} // end section: query

}
finally {pageContext.outputEnd();}
pageContext.write("\r\n" );
	}
	
	else {
pageContext.write("\r\n    " );
pageContext.outputStart();
try{ 
	{ // start section: query
		Query __cfquery=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_cal_power.cfm:63");
		try{
			__cfquery.hasBody(true);
			__cfquery.setDatasource(pageContext.get(pageContext.us().getCollection(KeyConstants._CALLER),keys[4]));
			int status = __cfquery.doStartTag();
			if(status!=lucee.runtime.tag.Query.SKIP_BODY){
				pageContext.initBody(__cfquery,status);
				try{
					do{
						pageContext.write("\r\n        UPDATE `user`\r\n        SET \r\n            power = \r\n                " );
// The same clamp as for the session is applied in SQL: a negative POWER becomes literal 0 and any
// other value is inserted as is.
if((!(Operator.compare(pageContext.get(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._CALLER),keys[8]),keys[9]),0D)>=0))){
pageContext.write("\r\n                    0\r\n                " );
}
else {
pageContext.write("\r\n                    " );
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._CALLER),keys[8]),keys[9])));
pageContext.write("\r\n                " );
}
pageContext.write(",\r\n            colonycount = " );
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._CALLER),keys[8]),keys[10])));
pageContext.write(",\r\n            planetcount = " );
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._CALLER),keys[8]),keys[11])));
pageContext.write("\r\n            " );
						// EXTRASQL goes straight after the planetcount assignment inside SET, so
						// it must start with a comma (for example ", rank = 3") to form valid SQL.
						if((ParameterExists.call(pageContext,"ATTRIBUTES.EXTRASQL")) ){
pageContext.write("\r\n                " );
pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[14])));
pageContext.write("\r\n            " );
						}
						
pageContext.write("\r\n        WHERE \r\n            id = " );
pageContext.writePSQ(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[0])));
pageContext.write("\r\n    " );
					}
					while(__cfquery.doAfterBody()==lucee.runtime.tag.Query.EVAL_BODY_AGAIN);
				}
				catch(Throwable __cftemp){__cfquery.doCatch(__cftemp);}
				finally{
					if(status!=lucee.runtime.tag.Query.EVAL_BODY_INCLUDE)
						pageContext.popBody();
					__cfquery.doFinally();
				}
			}
			if(__cfquery.doEndTag()==lucee.runtime.tag.Query.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl)pageContext).reuse(__cfquery);
		}
	} // end section: query

}
finally {pageContext.outputEnd();}
pageContext.write("\r\n    " );
		
		// EEXTRASQL runs as its own statement after the UPDATE, on the same datasource.
		if((ParameterExists.call(pageContext,"ATTRIBUTES.EEXTRASQL")) ){
pageContext.write("\r\n        " );
pageContext.outputStart();
try{ 
	{ // start section: query
		Query __cfquery=(Query) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_cal_power.cfm:81");
		try{
			__cfquery.hasBody(true);
			__cfquery.setDatasource(pageContext.get(pageContext.us().getCollection(KeyConstants._CALLER),keys[4]));
			int status = __cfquery.doStartTag();
			if(status!=lucee.runtime.tag.Query.SKIP_BODY){
				pageContext.initBody(__cfquery,status);
				try{
					do{
						pageContext.write("\r\n            " );
						if(Operator.ct(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[12]),"[[power]]")){
pageContext.write("\r\n                " );
							// [[power]] takes the raw POWER without the clamp, so with power -5000
							// the user row stores 0 while this statement receives -5000.
							pageContext.us().set(keys[13],Replace.call(pageContext,Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[12])),"[[power]]",pageContext.get(pageContext.getCollection(pageContext.us().getCollection(KeyConstants._CALLER),keys[8]),keys[9]),"ALL"));
pageContext.write("\r\n                " );
pageContext.write(Caster.toString(pageContext.us().get(keys[13])));
pageContext.write("\r\n            " );
						}
						else{
pageContext.write("\r\n                    " );
// A fragment with no placeholder is run exactly as given.
pageContext.write(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES),keys[12])));
pageContext.write("\r\n            " );
						}
pageContext.write("\r\n        " );
					}
					while(__cfquery.doAfterBody()==lucee.runtime.tag.Query.EVAL_BODY_AGAIN);
				}
				catch(Throwable __cftemp){__cfquery.doCatch(__cftemp);}
				finally{
					if(status!=lucee.runtime.tag.Query.EVAL_BODY_INCLUDE)
						pageContext.popBody();
					__cfquery.doFinally();
				}
			}
			if(__cfquery.doEndTag()==lucee.runtime.tag.Query.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl)pageContext).reuse(__cfquery);
		}
	} // end section: query

}
finally {pageContext.outputEnd();}
pageContext.write("\r\n    " );
		}
		
pageContext.write("\r\n" );
	}
	
pageContext.write("\r\n\r\n" );
	{ // start section: setting
		Setting __cfsetting=(Setting) ((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_cal_power.cfm:92");
		try{
			__cfsetting.hasBody(false);
			// Switches output-only mode back off, closing the setting opened at the top of the
			// page.
			__cfsetting.setEnablecfoutputonly("no");
			__cfsetting.doStartTag();
			if(__cfsetting.doEndTag()==lucee.runtime.tag.Setting.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl)pageContext).reuse(__cfsetting);
		}
	} // end section: setting
	pageContext.write("\r\n" );
	return null;
}

/**
 * No functions are declared, so this always returns null.
 */
public Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
	return null;
}

public void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
}

/**
 * With no function arguments to default, the supplied default is returned unchanged.
 */
public Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
	return defaultValue;
}
}
