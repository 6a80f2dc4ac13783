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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

public final class _65_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports=new ImportDefintion[]{};
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	public _65_cfm$cf(PageSource ps) {
		initKeys();
		udfs=new UDFProperties[]{
		};
		setPageSource(ps);
	}
	
	public long getVersion() { return -3667992527742311643L; }
	public ImportDefintion[] getImportDefintions(){ return new ImportDefintion[0]; }
	public long getSourceLastModified() { return 1587840865962L;}
	public long getSourceLength() { return 14126L;}
	public long getCompileTime() { return 1587840884978L;}
	public int getHash() { return 1334559560;}

	public Object call(PageContext pc) throws Throwable{
		pc.us().set(keys[ 0],DateAdd.call(pc,"n",2875.0,Now.call(pc)));
		pc.write("\n\n");
		pc.outputStart();try{
		pc.write("<div align=center><b>");
		pc.write(Caster.toString(applicationValue(pc,"en_project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
		pc.write("</b></div><br>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1208_".concat(Caster.toString(pc.us().get(keys[ 1])))})));
		pc.write("<br><br>");
		}finally{pc.outputEnd();}
		pc.write("\n\n");
		if(ParameterExists.call(pc,"url.GID")){
		pc.write("\n\n");
		if(true){
		pc.us().set(keys[ 2],"");
		// invalid good id: not numeric, outside 0..24 or between 7 and 20
		if(Operator.compare(IsNumeric.call(pc,pc.urlScope().get(keys[ 3])),"NO")==0
				||Operator.compare(pc.urlScope().get(keys[ 3]),0.0)<0
				||Operator.compare(pc.urlScope().get(keys[ 3]),24.0)>0
				||(Operator.compare(pc.urlScope().get(keys[ 3]),6.0)>0&&Operator.compare(pc.urlScope().get(keys[ 3]),21.0)<0)){
		pc.us().set(keys[ 2],Evaluate.call(pc,new Object[]{"application.langd1209_".concat(Caster.toString(pc.us().get(keys[ 1])))}));
		}
		else if(Operator.compare(pc.urlScope().get(keys[ 3]),6.0)<=0){
		pc.us().set(keys[ 4],Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.urlScope().get(keys[ 3]))).concat("_name")}));
		pc.us().set(keys[ 5],Evaluate.call(pc,new Object[]{"application.s_getvalue_good_".concat(Caster.toString(pc.urlScope().get(keys[ 3]))).concat("_detail")}));
		}
		else if(Operator.compare(pc.urlScope().get(keys[ 3]),21.0)==0){
		pc.us().set(keys[ 4],Evaluate.call(pc,new Object[]{"application.langc2289_".concat(Caster.toString(pc.us().get(keys[ 1])))}));
		}
		else if(Operator.compare(pc.urlScope().get(keys[ 3]),22.0)==0){
		pc.us().set(keys[ 4],Evaluate.call(pc,new Object[]{"application.langc2290_".concat(Caster.toString(pc.us().get(keys[ 1])))}));
		}
		else if(Operator.compare(pc.urlScope().get(keys[ 3]),23.0)==0){
		pc.us().set(keys[ 4],Evaluate.call(pc,new Object[]{"application.langc2291_".concat(Caster.toString(pc.us().get(keys[ 1])))}));
		}
		else if(Operator.compare(pc.urlScope().get(keys[ 3]),24.0)==0){
		pc.us().set(keys[ 4],Evaluate.call(pc,new Object[]{"application.langc2292_".concat(Caster.toString(pc.us().get(keys[ 1])))}));
		}
		else{
		pc.us().set(keys[ 2],Evaluate.call(pc,new Object[]{"application.langd1209_".concat(Caster.toString(pc.us().get(keys[ 1])))}));
		}
		}
		pc.write("\n\n\t");
		pc.outputStart();try{
		Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/65.cfm:27");
		try{
		query.hasBody(true);
		query.setDatasource(pc.us().get(keys[ 6]));
		query.setName("getgoodprice");
		int doStartTag=query.doStartTag();
		if(doStartTag!=Tag.SKIP_BODY){
		   pc.initBody(query,doStartTag);
		   try{
		    do{
		pc.write("select price, amount from trade_good_user where goodid=");
		pc.writePSQ(Caster.toString(pc.urlScope().get(keys[ 3])));
		pc.write(" and server=");
		pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 7])));
		pc.write(" and expire<");
		pc.writePSQ(Caster.toString(pc.us().get(keys[ 0])));
		pc.write(" order by price asc, expire asc LIMIT 1");
		}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}catch(Throwable t){query.doCatch(t);
		}finally{if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody(); query.doFinally();}}
		if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}finally{((PageContextImpl)pc).reuse(query);}
		}finally{pc.outputEnd();}
		pc.write("\n\t");
		pc.us().set(keys[ 8],applicationValue(pc,"en_marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3])))));
		pc.write("\n\t");
		if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[ 9])),0.0)==0){
		pc.write("\n\t\t");
		pc.outputStart();try{
		pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2293_".concat(Caster.toString(pc.us().get(keys[ 1])))})));
		pc.write(" ");
		pc.write(Caster.toString(pc.us().get(keys[ 8])));
		pc.write("</td></tr></table></td></tr></table><img src=i/w/sp_.gif height=5><br>");
		}finally{pc.outputEnd();}
		pc.write("\n\t");
		}
		else{
		pc.write("\n\t\t");
		if(ParameterExists.call(pc,"form.AMOUNT")&&ParameterExists.call(pc,"form.PRICE")){
		pc.write("\n\t\t\t");
		pc.formScope().set(keys[ 10],Trim.call(pc,Caster.toString(pc.formScope().get(keys[ 10]))));
		pc.write("\n\t\t\t");
		pc.formScope().set(keys[ 11],Trim.call(pc,Caster.toString(pc.formScope().get(keys[ 11]))));
		pc.write("\n\t\t\t");
		if(Operator.ct(pc.formScope().get(keys[ 10]),",")){
		pc.formScope().set(keys[ 10],Replace.call(pc,Caster.toString(pc.formScope().get(keys[ 10])),",","","ALL"));
		}
		pc.write("\n\t\t\t");
		if(Operator.ct(pc.formScope().get(keys[ 11]),",")){
		pc.formScope().set(keys[ 11],Replace.call(pc,Caster.toString(pc.formScope().get(keys[ 11])),",","","ALL"));
		}
		pc.write("\n\t\t\t");
		if(Operator.ct(pc.formScope().get(keys[ 10]),".")||Operator.ct(pc.formScope().get(keys[ 10])," ")||Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[ 10])),"NO")==0){
		pc.write("\n\t\t\t\t");
		pc.us().set(keys[ 2],Evaluate.call(pc,new Object[]{"application.langc2294_".concat(Caster.toString(pc.us().get(keys[ 1])))}));
		pc.write("\n\t\t\t");
		}
		else if(Operator.compare(pc.formScope().get(keys[ 10]),0.0)<=0){
		pc.write("\n\t\t\t\t");
		pc.us().set(keys[ 2],Evaluate.call(pc,new Object[]{"application.langc2294_".concat(Caster.toString(pc.us().get(keys[ 1])))}));
		pc.write("\n\t\t\t");
		}
		else if(Operator.ct(pc.formScope().get(keys[ 11]),".")||Operator.ct(pc.formScope().get(keys[ 11])," ")||Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[ 11])),"NO")==0){
		pc.write("\n\t\t\t\t");
		pc.us().set(keys[ 2],Evaluate.call(pc,new Object[]{"application.langc2295_".concat(Caster.toString(pc.us().get(keys[ 1])))}));
		pc.write("\n\t\t\t");
		}
		else if(Operator.compare(pc.formScope().get(keys[ 11]),0.0)<=0){
		pc.write("\n\t\t\t\t");
		pc.us().set(keys[ 2],Evaluate.call(pc,new Object[]{"application.langc2295_".concat(Caster.toString(pc.us().get(keys[ 1])))}));
		pc.write("\n\t\t\t");
		}
		else if(Operator.compare(pc.sessionScope().get(keys[ 12]),Evaluate.call(pc,new Object[]{Caster.toString(pc.formScope().get(keys[ 10])).concat("*").concat(Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3]))).concat("_minunit")))).concat("*10")}))<0){
		pc.write("\n\t\t\t\t");
		pc.us().set(keys[ 2],Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1210_".concat(Caster.toString(pc.us().get(keys[ 1])))}))
				.concat(" $ ")
				.concat(Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[]{Caster.toString(pc.formScope().get(keys[ 10])).concat("*").concat(Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3]))).concat("_minunit"))))}),"_,_,_,_,_,_,_,_,_")))
				.concat(" ")
				.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2296_".concat(Caster.toString(pc.us().get(keys[ 1])))}))));
		pc.write("\n\t\t\t");
		}
		else if(Operator.compare(pc.formScope().get(keys[ 11]),Evaluate.call(pc,new Object[]{Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3]))).concat("_minunit"))).concat("*10")}))<0){
		pc.write("\n\t\t\t\t");
		pc.us().set(keys[ 2],Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1211_".concat(Caster.toString(pc.us().get(keys[ 1])))}))
				.concat(" ")
				.concat(Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[]{Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3]))).concat("_minunit"))).concat("*10")}),"_,_,_,_,_,_,_,_,_")))
				.concat(" ")
				.concat(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2296_".concat(Caster.toString(pc.us().get(keys[ 1])))}))));
		pc.write("\n\n\t\t\t");
		}
		else{
		pc.write("\n\t\t\t\t");
		pc.outputStart();try{
		Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/65.cfm:51");
		try{
		query.hasBody(true);
		query.setDatasource(pc.us().get(keys[ 6]));
		query.setName("t");
		int doStartTag=query.doStartTag();
		if(doStartTag!=Tag.SKIP_BODY){
		   pc.initBody(query,doStartTag);
		   try{
		    do{
		pc.write("select id, userid, price, amount from trade_good_user where goodid=");
		pc.writePSQ(Caster.toString(pc.urlScope().get(keys[ 3])));
		pc.write(" and server=");
		pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 7])));
		pc.write(" and expire<");
		pc.writePSQ(Caster.toString(pc.us().get(keys[ 0])));
		pc.write(" and price<=");
		pc.writePSQ(Caster.toString(pc.formScope().get(keys[ 10])));
		pc.write(" order by price asc, expire asc LIMIT 50");
		}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}catch(Throwable t){query.doCatch(t);
		}finally{if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody(); query.doFinally();}}
		if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}finally{((PageContextImpl)pc).reuse(query);}
		}finally{pc.outputEnd();}
		pc.write("\n\t\t\t\t");
		pc.us().set(keys[ 13],"");
		pc.write("\n\t\t\t\t");
		pc.us().set(keys[ 14],ConstantsDouble._0);
		pc.write("\n\t\t\t\t");
		pc.us().set(keys[ 15],ConstantsDouble._0);
		pc.write("\n\t\t\t\t");
		pc.us().set(keys[ 16],ConstantsDouble._0);
		pc.write("\n\t\t\t\t");
		// fill the order from the cheapest offers
		lucee.runtime.type.Query query=pc.getQuery("t");
		int pcId=pc.getId();
		int currentrow=query.getCurrentrow(pcId);
		if(query.getRecordcount()>0){
		   int startRow=1;
		   NumberIterator iterator=NumberIterator.load(startRow,query.getRecordcount());
		   pc.us().addQuery(query);
		   int row=startRow-1;
		   try{
		   while(iterator.isValid(row+1)&&query.go(iterator.current(),pcId)){
		row=iterator.current();
		pc.write("\n\t\t\t\t\t");
		if(true){
		if(Operator.compare(pc.formScope().get(keys[ 11]),pc.us().get(keys[ 11]))>0){
		pc.us().set(keys[ 17],pc.us().get(keys[ 11]));
		}
		else{
		pc.us().set(keys[ 17],pc.formScope().get(keys[ 11]));
		}
		if(Operator.compare(pc.urlScope().get(keys[ 3]),6.0)<=0){
		pc.us().set(keys[ 18],Operator.plusRef(sessionValue(pc,"g".concat(Caster.toString(pc.urlScope().get(keys[ 3])))),pc.us().get(keys[ 17])));
		if(Operator.compare(pc.us().get(keys[ 18]),2E09)>0){
		pc.us().set(keys[ 17],Operator.minusRef(Caster.toDouble(2E09),sessionValue(pc,"g".concat(Caster.toString(pc.urlScope().get(keys[ 3]))))));
		pc.us().set(keys[ 18],Caster.toDouble(2E09));
		}
		}
		else if(Operator.compare(pc.urlScope().get(keys[ 3]),20.0)>0){
		if(Operator.compare(pc.urlScope().get(keys[ 3]),22.0)==0){
		pc.us().set(keys[ 19],Caster.toDouble(2E09));
		}
		else{
		pc.us().set(keys[ 19],pc.applicationScope().get(keys[ 20]));
		}
		pc.us().set(keys[ 18],Operator.plusRef(sessionValue(pc,Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3])))))),pc.us().get(keys[ 17])));
		if(Operator.compare(pc.us().get(keys[ 18]),pc.us().get(keys[ 19]))>0){
		pc.us().set(keys[ 17],Operator.minusRef(pc.us().get(keys[ 19]),sessionValue(pc,Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3]))))))));
		pc.us().set(keys[ 18],pc.us().get(keys[ 19]));
		}
		}
		pc.us().set(keys[ 14],Operator.multiplyRef(pc.us().get(keys[ 10]),pc.us().get(keys[ 17])));
		if(Operator.compare(pc.us().get(keys[ 14]),pc.sessionScope().get(keys[ 12]))>0){
		pc.us().set(keys[ 17],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.sessionScope().get(keys[ 12]),pc.us().get(keys[ 10]))))));
		pc.us().set(keys[ 14],Operator.multiplyRef(pc.us().get(keys[ 17]),pc.us().get(keys[ 10])));
		}
		if(Operator.compare(pc.us().get(keys[ 14]),0.0)==0){
		pc.us().set(keys[ 2],Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1212_".concat(Caster.toString(pc.us().get(keys[ 1])))})).concat(" ").concat(Caster.toString(pc.us().get(keys[ 4]))));
		break;
		}
		pc.formScope().set(keys[ 11],Operator.minusRef(pc.formScope().get(keys[ 11]),pc.us().get(keys[ 17])));
		pc.sessionScope().set(keys[ 12],Operator.minusRef(pc.sessionScope().get(keys[ 12]),pc.us().get(keys[ 14])));
		pc.us().set(keys[ 15],Operator.plusRef(pc.us().get(keys[ 15]),pc.us().get(keys[ 17])));
		pc.us().set(keys[ 16],Operator.plusRef(pc.us().get(keys[ 16]),pc.us().get(keys[ 14])));
		if(Operator.compare(pc.urlScope().get(keys[ 3]),6.0)<=0){
		pc.sessionScope().set(KeyImpl.init("g".concat(Caster.toString(pc.urlScope().get(keys[ 3])))),Operator.plusRef(sessionValue(pc,"g".concat(Caster.toString(pc.urlScope().get(keys[ 3])))),pc.us().get(keys[ 17])));
		}
		else if(Operator.compare(pc.urlScope().get(keys[ 3]),20.0)>0){
		pc.sessionScope().set(KeyImpl.init(Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3])))))),Operator.plusRef(sessionValue(pc,Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3])))))),pc.us().get(keys[ 17])));
		}
		if(Operator.compare(pc.us().get(keys[ 17]),pc.us().get(keys[ 11]))>=0){
		pc.us().set(keys[ 13],Caster.toString(pc.us().get(keys[ 13]))+" delete from trade_good_user where id="+Caster.toString(pc.us().get(KeyConstants._ID))+";");
		}
		else{
		pc.us().set(keys[ 13],Caster.toString(pc.us().get(keys[ 13]))+" update trade_good_user set amount="+Trim.call(pc,NumberFormat.call(pc,Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.minusRef(pc.us().get(keys[ 11]),pc.us().get(keys[ 17]))))),"_________________"))+" where id="+Caster.toString(pc.us().get(KeyConstants._ID))+";");
		}
		if(Operator.compare(pc.us().get(keys[ 17]),1E10)>0){
		pc.us().set(keys[ 21],Trim.call(pc,NumberFormat.call(pc,Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[ 17]),Caster.toDouble(1E09))))),"_,_,_,_,_,_,_,_,_,_")).concat(" bil"));
		}
		else if(Operator.compare(pc.us().get(keys[ 17]),1E07)>0){
		pc.us().set(keys[ 21],Trim.call(pc,NumberFormat.call(pc,Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[ 17]),Caster.toDouble(1E06))))),"_,_,_,_,_,_,_,_,_,_")).concat(" mil"));
		}
		else{
		pc.us().set(keys[ 21],Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 17]),"_,_,_,_,_,_,_,_,_,_")));
		}
		if(Operator.compare(pc.us().get(keys[ 14]),1E10)>0){
		pc.us().set(keys[ 22],Trim.call(pc,NumberFormat.call(pc,Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[ 14]),Caster.toDouble(1E09))))),"_,_,_,_,_,_,_,_,_,_")).concat(" bil"));
		}
		else if(Operator.compare(pc.us().get(keys[ 14]),1E07)>0){
		pc.us().set(keys[ 22],Trim.call(pc,NumberFormat.call(pc,Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[ 14]),Caster.toDouble(1E06))))),"_,_,_,_,_,_,_,_,_,_")).concat(" mil"));
		}
		else{
		pc.us().set(keys[ 22],Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 14]),"_,_,_,_,_,_,_,_,_,_")));
		}
		pc.us().set(keys[ 13],Caster.toString(pc.us().get(keys[ 13]))+" update `user` set c_credit=c_credit+("+Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 14]),"_________________"))+") where id="+Caster.toString(pc.us().get(keys[ 23]))+";\ninsert into events"+Right.call(pc,Caster.toString(pc.us().get(keys[ 23])),1.0)+Caster.toString(pc.sessionScope().get(keys[ 7]))+" (userid, datetime, type, name) values ("+Caster.toString(pc.us().get(keys[ 23]))+", "+Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc)))+", 1, '<u>"+Caster.toString(pc.sessionScope().get(keys[ 24]))+"</u> bought "+Caster.toString(pc.us().get(keys[ 21]))+" units of <u>"+Caster.toString(pc.us().get(keys[ 4]))+"</u> for $ "+Caster.toString(pc.us().get(keys[ 22]))+"'); ");
		}
		pc.write("\n\t\t\t\t");
		}}finally{
			  query.go(currentrow,pcId);
			  pc.us().removeQuery();
			  NumberIterator.release(iterator);
		}
		}
		pc.write("\n\n\t\t\t\t");
		if(Operator.compare(Len.call(pc,pc.us().get(keys[ 13])),0.0)>0){
		pc.write("\n\t\t\t\t\t");
		pc.outputStart();try{
		Query query1 = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/65.cfm:124");
		try{
		query1.hasBody(true);
		query1.setDatasource(pc.us().get(keys[ 6]));
		int doStartTag=query1.doStartTag();
		if(doStartTag!=Tag.SKIP_BODY){
		   pc.initBody(query1,doStartTag);
		   try{
		    do{
		pc.write("\n\t\t\t\t\t");
		pc.write(Caster.toString(pc.us().get(keys[ 13])));
		pc.write("\n\t\t\t\t\tupdate `user` set credit=");
		pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.sessionScope().get(keys[ 12]),"_________________")));
		pc.write(" ");
		if(Operator.compare(pc.urlScope().get(keys[ 3]),20.0)>0){
		pc.write(",");
		pc.writePSQ(Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3]))))));
		pc.write("=");
		pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,sessionValue(pc,Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3])))))),"_________________")));
		}
		pc.write(" where id=");
		pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 23])));
		pc.write(";\n\t\t\t\t\t ");
		if(Operator.compare(pc.urlScope().get(keys[ 3]),6.0)<=0){
		pc.write("update user_good set g");
		pc.writePSQ(Caster.toString(pc.urlScope().get(keys[ 3])));
		pc.write("=");
		pc.writePSQ(Caster.toString(sessionValue(pc,"g".concat(Caster.toString(pc.urlScope().get(keys[ 3]))))));
		pc.write(" where id=");
		pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 23])));
		pc.write(";");
		}
		pc.write("\n\t\t\t\t\t insert into events");
		pc.writePSQ(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[ 23])),1.0));
		pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 7])));
		pc.write(" (userid, datetime, type, name)\n\t\t\t\t\tvalues (");
		pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 23])));
		pc.write(", ");
		pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc))));
		pc.write(", 1, 'Bought ");
		pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 15]),"_,_,_,_,_,_,_,_,_,_")));
		pc.write(" units of <u>");
		pc.writePSQ(Caster.toString(pc.us().get(keys[ 4])));
		pc.write("</u> for $ ");
		pc.writePSQ(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 16]),"_,_,_,_,_,_,_,_,_,_")));
		pc.write("')\n\t\t\t\t\t\t");
		}while(query1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}catch(Throwable t){query1.doCatch(t);
		}finally{if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody(); query1.doFinally();}}
		if(query1.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}finally{((PageContextImpl)pc).reuse(query1);}
		}finally{pc.outputEnd();}
		pc.write("\n\t\t\t\t\t");
		pc.us().set(keys[ 2],Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2297_".concat(Caster.toString(pc.us().get(keys[ 1])))}))+" "+Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 15]),"_,_,_,_,_,_,_,_,_,_"))+" "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2298_".concat(Caster.toString(pc.us().get(keys[ 1])))}))+" <font class=tb0>"+Caster.toString(pc.us().get(keys[ 4]))+"</font> "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2299_".concat(Caster.toString(pc.us().get(keys[ 1])))}))+" $ "+Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 16]),"_,_,_,_,_,_,_,_,_,_"))+" !");
		pc.write("\n\n\t\t\t\t");
		}
		pc.write("\n\t\t\t");
		}
		pc.write("\n\n\t\t");
		}
		pc.write("\n\t\t");
		if(Operator.compare(Len.call(pc,pc.us().get(keys[ 2])),0.0)>0){
		pc.outputStart();try{
		pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
		pc.write(Caster.toString(pc.us().get(keys[ 2])));
		pc.write("</td></tr></table></td></tr></table><img src=i/w/sp_.gif height=5><br>");
		}finally{pc.outputEnd();}
		}
		pc.write("\n\t\t");
		pc.outputStart();try{
		pc.write("\n<script>\nfunction formatCurrency(num) {\nnum = num.toString().replace(/\\$|\\,/g,'');\nif(isNaN(num))\nnum = \"0\";\nsign = (num == (num = Math.abs(num)));\nnum = Math.floor(num*100+0.50000000001);\nnum = Math.floor(num/100).toString();\nfor (var i = 0; i < Math.floor((num.length-(1+i))/3); i++)\nnum = num.substring(0,num.length-(4*i+3))+','+\nnum.substring(num.length-(4*i+3));\nreturn (((sign)?'':'-') + num);\n}\nfunction mcal()\n{\n\tdocument.sf.tamount.value = parseInt(document.sf.amount.value) * parseInt(document.sf.price.value);\n\tdocument.sf.tamount.value = formatCurrency(document.sf.tamount.value);\n}\n</script>\n");
		if(ParameterExists.call(pc,"form.AMOUNT")){
		pc.write("\n\t");
		if(Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[ 11])),0.0)==0){
		pc.write("\n\t\t");
		pc.us().set(keys[ 25],Evaluate.call(pc,new Object[]{Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3]))).concat("_minunit"))).concat("*10")}));
		pc.write("\n\t");
		}
		else{
		pc.write("\n\t\t");
		pc.us().set(keys[ 25],pc.formScope().get(keys[ 11]));
		pc.write("\n\t");
		}
		pc.write("\n");
		}else{
		pc.write("\n\t");
		pc.us().set(keys[ 25],Evaluate.call(pc,new Object[]{Caster.toString(applicationValue(pc,"marketgood".concat(Caster.toString(pc.urlScope().get(keys[ 3]))).concat("_minunit"))).concat("*10")}));
		pc.write("\n");
		}
		pc.write("\n");
		pc.us().set(keys[ 26],Operator.multiplyRef(pc.us().get(keys[ 25]),pc.get(pc.us().getCollection(keys[ 9]),keys[ 10])));
		pc.write("\n<table cellspacing=0 cellpadding=0 border=0 width=80%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><form action=");
		pc.write(Caster.toString(pc.us().get(keys[ 27])));
		pc.write("?");
		pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[ 28])));
		pc.write("f=");
		pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
		pc.write("&id=");
		pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
		pc.write("&gid=");
		pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[ 3])));
		pc.write(" method=post name=sf>\n<tr class=tb1><td align=right nowrap width=1%>&nbsp;");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2300_".concat(Caster.toString(pc.us().get(keys[ 1])))})));
		pc.write("&nbsp;</td><td>&nbsp;");
		pc.write(Caster.toString(pc.us().get(keys[ 8])));
		pc.write("&nbsp;</td></tr>\n<tr class=tb1><td align=right nowrap>&nbsp;");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2301_".concat(Caster.toString(pc.us().get(keys[ 1])))})));
		pc.write("&nbsp;</td><td>&nbsp;$ ");
		pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[ 9]),keys[ 10])));
		pc.write("&nbsp;</td></tr>\n<tr class=tb1><td align=right nowrap>&nbsp;");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2302_".concat(Caster.toString(pc.us().get(keys[ 1])))})));
		pc.write("&nbsp;</td><td>&nbsp;$ <input type=text name=price class=pic size=8 onchange=mcal(); onkeypress=mcal(); value=\"");
		pc.write(Caster.toString(pc.get(pc.us().getCollection(keys[ 9]),keys[ 10])));
		pc.write("\">&nbsp;</td></tr>\n<tr class=tb1><td align=right nowrap>&nbsp;");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2303_".concat(Caster.toString(pc.us().get(keys[ 1])))})));
		pc.write("&nbsp;</td><td>&nbsp; &nbsp; <input type=text name=amount class=pic size=12 onchange=mcal(); onkeypress=mcal(); value=\"");
		pc.write(Caster.toString(pc.us().get(keys[ 25])));
		pc.write("\">&nbsp;</td></tr>\n<tr class=tb1><td align=right nowrap>&nbsp;");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2304_".concat(Caster.toString(pc.us().get(keys[ 1])))})));
		pc.write("&nbsp;</td><td>&nbsp;$ <input type=text name=tamount onfocus=\"this.blur();mcal();\" onmouseover=\"mcal();\" class=pic size=12 value=\"");
		pc.write(Caster.toString(pc.us().get(keys[ 26])));
		pc.write("\">&nbsp;</td></tr>\n</table></td></tr></table>\n<img src=i/w/sp_.gif height=5><br><input type=submit value=\" ");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2305_".concat(Caster.toString(pc.us().get(keys[ 1])))})));
		pc.write("\"></form>\n\t\t");
		}finally{pc.outputEnd();}
		pc.write("\n\t");
		}
		pc.write("\n");
		}else{
		pc.write("\n\n\n\t");
		pc.outputStart();try{
		pc.write("\n<table width=100%><tr valign=top><td width=75%>\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\n<Tr class=tb0><td>&nbsp;");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_f_com_market_Goods"})));
		pc.write("</td><td align=right>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_f_com_market_Price"})));
		pc.write("&nbsp;</td><Td align=right>");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_f_com_market_Supply"})));
		pc.write("&nbsp;</td></tr>\n");
		pc.us().set(keys[ 29],ConstantsDouble._0);
		Array goodList=ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get(keys[ 30])),",");
		int goodCount=goodList.size();
		VariableReference goodRef=VariableInterpreter.getVariableReference(pc,"goodid");
		for(int i=1;i<=goodCount;i++){
		goodRef.set(pc,goodList.getE(i));
		pc.us().set(keys[ 29],Operator.plusRef(pc.us().get(keys[ 29]),ConstantsDouble._1));
		pc.write("\n");
		pc.us().set(keys[ 8],Evaluate.call(pc,new Object[]{"application.en_marketgood".concat(Caster.toString(pc.us().get(keys[ 31])))}));
		pc.write("\n");
		pc.outputStart();try{
		Query query = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/65.cfm:187");
		try{
		query.hasBody(true);
		query.setDatasource(pc.us().get(keys[ 6]));
		query.setName("getgoodprice");
		int doStartTag=query.doStartTag();
		if(doStartTag!=Tag.SKIP_BODY){
		   pc.initBody(query,doStartTag);
		   try{
		    do{
		pc.write("select price, amount from trade_good_user where goodid=");
		pc.writePSQ(Caster.toString(pc.us().get(keys[ 31])));
		pc.write(" and server=");
		pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 7])));
		pc.write(" and expire<");
		pc.writePSQ(Caster.toString(pc.us().get(keys[ 0])));
		pc.write(" order by price asc, expire asc LIMIT 1");
		}while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}catch(Throwable t){query.doCatch(t);
		}finally{if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pc.popBody(); query.doFinally();}}
		if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}finally{((PageContextImpl)pc).reuse(query);}
		}finally{pc.outputEnd();}
		pc.write("\n<tr class=tb1 id=\"n_20");
		pc.write(Caster.toString(pc.us().get(keys[ 29])));
		pc.write("\" onmouseover=\"NLcso('n_20");
		pc.write(Caster.toString(pc.us().get(keys[ 29])));
		pc.write("');\" onmouseout=\"NLcso2('n_20");
		pc.write(Caster.toString(pc.us().get(keys[ 29])));
		pc.write("');\" onclick=\"");
		pc.write(Caster.toString(pc.us().get(keys[ 32])));
		pc.write("document.location='");
		pc.write(Caster.toString(pc.us().get(keys[ 27])));
		pc.write("?");
		pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[ 28])));
		pc.write("f=");
		pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
		pc.write("&id=");
		pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
		pc.write("&gid=");
		pc.write(Caster.toString(pc.us().get(keys[ 31])));
		pc.write("';\"><td nowrap>&nbsp;<a href=\"");
		pc.write(Caster.toString(pc.us().get(keys[ 27])));
		pc.write("?");
		pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(keys[ 28])));
		pc.write("f=");
		pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._F)));
		pc.write("&id=");
		pc.write(_58_cfm$cf.urlPart(pc.urlScope().get(KeyConstants._ID)));
		pc.write("&gid=");
		pc.write(Caster.toString(pc.us().get(keys[ 31])));
		pc.write("\" ");
		pc.write(Caster.toString(pc.us().get(keys[ 33])));
		pc.write(">");
		pc.write(Caster.toString(pc.us().get(keys[ 8])));
		pc.write("</a></td><td align=right>");
		if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[ 9])),0.0)>0){
		pc.write(NumberFormat.call(pc,pc.get(pc.us().getCollection(keys[ 9]),keys[ 10]),"_,_,_,_,_,_,_,_,_,_"));
		}
		pc.write("&nbsp;</td><td align=right>");
		if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[ 9])),0.0)>0){
		pc.write(NumberFormat.call(pc,pc.get(pc.us().getCollection(keys[ 9]),keys[ 11]),"_,_,_,_,_,_,_,_,_,_"));
		}
		pc.write("&nbsp;</td></tr>\n");
		}
		pc.write("\n</table></td></tr></table>\n\t");
		}finally{pc.outputEnd();}
		pc.write("\n\n\t");
		if(true){
		pc.us().set(keys[ 34],pc.sessionScope().get(keys[ 35]));
		pc.us().set(keys[ 36],pc.sessionScope().get(keys[ 37]));
		pc.us().set(keys[ 38],pc.sessionScope().get(keys[ 39]));
		pc.us().set(keys[ 40],pc.sessionScope().get(keys[ 41]));
		pc.us().set(keys[ 42],pc.sessionScope().get(keys[ 43]));
		pc.us().set(keys[ 44],pc.sessionScope().get(keys[ 45]));
		pc.us().set(keys[ 46],pc.sessionScope().get(keys[ 47]));
		pc.us().set(keys[ 48],pc.sessionScope().get(keys[ 49]));
		pc.us().set(keys[ 50],pc.sessionScope().get(keys[ 51]));
		pc.us().set(keys[ 52],pc.sessionScope().get(keys[ 53]));
		}
		pc.write("\n\n\t");
		pc.outputStart();try{
		pc.write("\n</td><td width=25%>\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\n<tr class=tb0><td align=center>&nbsp;");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2306_".concat(Caster.toString(pc.us().get(keys[ 1])))})));
		pc.write("&nbsp;</td></tr>\n");
		Array idList=ListUtil.listToArrayRemoveEmpty("21,22,23,24,1,2,3,4,5,6",",");
		int idCount=idList.size();
		VariableReference idRef=VariableInterpreter.getVariableReference(pc,"i");
		for(int i=1;i<=idCount;i++){
		idRef.set(pc,idList.getE(i));
		pc.write("\n<tr class=table_row");
		if(ParameterExists.call(pc,"CISE")&&Operator.compare(pc.us().get(keys[ 54]),pc.us().get(KeyConstants._I))==0){
		pc.write("on");
		}
		pc.write("1><td align=right>&nbsp;<font class=fs>");
		pc.write(Trim.call(pc,NumberFormat.call(pc,Evaluate.call(pc,new Object[]{"getgooduser".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_amount")}),"_,_,_,_,_,_,_,_,_,_")));
		pc.write("</font>&nbsp;</td></td></tr>\n");
		}
		pc.write("\n</table></td></tr></table>\n\n</td></tr><tr><td colspan=3 align=right>\n\n</td></tr></table>\n<br><br>\n\t");
		}finally{pc.outputEnd();}
		pc.write("\n\n");
		}
		pc.write("\n");
		return null;
	}
	public Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable{
		return null;
	}
	public void threadCall(PageContext pc, int threadIndex) throws Throwable{
	}
	public Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex, Object defaultValue){
		return defaultValue;
	}  
	private static Object applicationValue(PageContext pc,String name) throws PageException{
		return pc.applicationScope().get(KeyImpl.init(name));
	}
	private static Object sessionValue(PageContext pc,String name) throws PageException{
		return pc.sessionScope().get(KeyImpl.init(name));
	}
	private void initKeys(){
		keys=new Collection.Key[]{
		KeyImpl.intern("TDATE")
		,KeyImpl.intern("XW")
		,KeyImpl.intern("ERRORMSG")
		,KeyImpl.intern("GID")
		,KeyImpl.intern("GETGOOD_NAME")
		,KeyImpl.intern("GETGOOD_DETAIL")
		,KeyImpl.intern("DS")
		,KeyImpl.intern("SERVER")
		,KeyImpl.intern("GOODNAME")
		,KeyImpl.intern("GETGOODPRICE")
		,KeyImpl.intern("PRICE")
		,KeyImpl.intern("AMOUNT")
		,KeyImpl.intern("CREDIT")
		,KeyImpl.intern("DOQUERY")
		,KeyImpl.intern("TOTALCOST")
		,KeyImpl.intern("TTL_AMOUNT")
		,KeyImpl.intern("TTL_CREDIT")
		,KeyImpl.intern("TEMPAMOUNT")
		,KeyImpl.intern("TEMPG")
		,KeyImpl.intern("ALLOWMAXG")
		,KeyImpl.intern("S_GC_RESOURCECAP")
		,KeyImpl.intern("MSGAMOUNT")
		,KeyImpl.intern("MSGCOST")
		,KeyImpl.intern("USERID")
		,KeyImpl.intern("USERNAME")
		,KeyImpl.intern("F_AMOUNT")
		,KeyImpl.intern("F_TAMOUNT")
		,KeyImpl.intern("FRF")
		,KeyImpl.intern("RANURL")
		,KeyImpl.intern("RC")
		,KeyImpl.intern("MARKETGOODLIST")
		,KeyImpl.intern("GOODID")
		,KeyImpl.intern("FRJ2")
		,KeyImpl.intern("FRB2")
		,KeyImpl.intern("GETGOODUSER1_AMOUNT")
		,KeyImpl.intern("G1")
		,KeyImpl.intern("GETGOODUSER2_AMOUNT")
		,KeyImpl.intern("G2")
		,KeyImpl.intern("GETGOODUSER3_AMOUNT")
		,KeyImpl.intern("G3")
		,KeyImpl.intern("GETGOODUSER4_AMOUNT")
		,KeyImpl.intern("G4")
		,KeyImpl.intern("GETGOODUSER5_AMOUNT")
		,KeyImpl.intern("G5")
		,KeyImpl.intern("GETGOODUSER6_AMOUNT")
		,KeyImpl.intern("G6")
		,KeyImpl.intern("GETGOODUSER21_AMOUNT")
		,KeyImpl.intern("FOOD")
		,KeyImpl.intern("GETGOODUSER22_AMOUNT")
		,KeyImpl.intern("ORE")
		,KeyImpl.intern("GETGOODUSER23_AMOUNT")
		,KeyImpl.intern("RAWMATERIAL")
		,KeyImpl.intern("GETGOODUSER24_AMOUNT")
		,KeyImpl.intern("GOOD")
		,KeyImpl.intern("CISE")
		};
	}   
}
