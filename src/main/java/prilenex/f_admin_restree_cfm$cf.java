/*
 * Serves an admin page for viewing and editing rows of the restree table and their change log, all
 * inside one call method that renders the response in a single pass. It aborts first unless
 * IHASRUNFLAG exists and the session ADMINFLAG is at least 5. With an id in the url, it loads that
 * row into the query named get and compares any posted form fields against it. When something
 * differs, it writes an update and a restreelog entry, then draws an edit form and the newest 50
 * log entries; without an id it lists up to 50 rows as links. Every query takes its datasource
 * from the DS variable and most reuse the name get, so each later select replaces the rows that
 * earlier steps read.
 */
package prilenex;

import java.nio.charset.StandardCharsets;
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
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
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
import lucee.runtime.util.VariableUtilImpl;

/**
 * The runtime builds this page with its PageSource and calls call once per request; call writes
 * none of the fields, which hold only the key table and the empty import and function tables.
 */
public final class f_admin_restree_cfm$cf extends PageImpl {

	/**
	 * getImportDefintions returns this empty array, so the page declares no component imports.
	 */
	private final ImportDefintion[] imports=new ImportDefintion[0];

	private CIPage[] subs;
	/**
	 * Interned names in a fixed order that call reads by position: keys[0] is ADMINFLAG, keys[4]
	 * is DS, keys[9] is TEMPLOG and keys[10] to keys[15] are R1 to R6, a range the save loop
	 * depends on.
	 */
	private Collection.Key[] keys;
	
	/**
	 * The keys must exist before call runs, since almost every scope lookup goes through them; the
	 * empty UDFProperties array matches udfCall, which has no functions to dispatch.
	 */
	public f_admin_restree_cfm$cf( PageSource ps) {
		initKeys();
		this.udfs=new UDFProperties[0];
		this.setPageSource(ps);
	}
	/**
	 * These fixed numbers describe the page source to the runtime; call does not read any of them.
	 */
	public long getVersion(){return -3667992527742311643L;}
	public ImportDefintion[] getImportDefintions() { return imports; }
	public long getSourceLastModified() { return 1584326086576L; }
	public long getSourceLength() { return 9704L;}
	public long getCompileTime() { return 1588087510883L; }
	public int getHash(){return 1974977518; }

	/**
	 * Always returns null; the page's result is the text sent through pc.write, and any abort is
	 * thrown as an Abort exception that ends the rest of the page.
	 */
	public Object call(PageContext pc) throws Throwable{
		// ParameterExists yields a boolean, and false compares equal to the string NO, so this
		// branch runs only when IHASRUNFLAG is not defined.
		if((Operator.compare(ParameterExists.call(pc , "IHASRUNFLAG"),"NO")==0?true:false)){
			pc.outputStart();
			try {  
			pc.write("Direct access violation");
			} finally {
				pc.outputEnd();
			}
		  // The cfabort tag is borrowed from the page context's pool. A SKIP_PAGE result from
		  // doEndTag becomes a page-scope Abort, and the finally block returns the tag to the pool
		  // even while that exception propagates.
		  Tag abortTag=((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_restree.cfm:1");
		  try{
				abortTag.doStartTag();
				if(abortTag.doEndTag()==Tag.SKIP_PAGE){
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
			}
			 finally {
				((PageContextImpl)pc).reuse(abortTag);			}
		}
		// only sessions with an admin level of at least 5 may go on
		if((Operator.compare(pc.sessionScope().get(keys[0]),5D)<0?true:false)){
		  // Same abort sequence as above, but no message is written first, so a low-level admin
		  // gets an empty response after this point.
		  Tag abortTag=((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_restree.cfm:1");
		  try{
				abortTag.doStartTag();
				if(abortTag.doEndTag()==Tag.SKIP_PAGE){
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
			}
			 finally {
				((PageContextImpl)pc).reuse(abortTag);			}
		}
		
		// Writes outside the outputStart and outputEnd blocks in this method carry only line
		// breaks and tabs into the response.
		pc.write("\r\n");
		pc.write("\r\n");
		pc.write("\r\n");
		pc.outputStart();
		try {  
		// urlPart output goes directly before f=, so any separator between RANURL and f must be
		// part of RANURL itself; urlPart leaves & and = as they are.
		pc.write("<b>ADMIN - RESTREE</b> - <a href=i.cfm?");
		pc.write(urlPart(Caster.toString(pc.urlScope().get(keys[1]))));
		pc.write("f=admin_restree>List</a> / <a href=i.cfm?");
		pc.write(urlPart(Caster.toString(pc.urlScope().get(keys[1]))));
		pc.write("f=admin_content>Back</a>");
		// Refresh appears only in the edit view and is rebuilt from the session GAME value and the
		// current url id.
		if(ParameterExists.call(pc , "url.ID")){
			pc.write(" / <a href=i.cfm?f=admin_restree&game=");
			pc.write(Caster.toString(pc.sessionScope().get(keys[2])));
			pc.write("&id=");
			pc.write(urlPart(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
			pc.write(">Refresh</a>");
		}
		pc.write("&nbsp;<br>&nbsp;");
		pc.write("\r\n");
		pc.write("\r\n");
		pc.write("<Br>&nbsp;");
		} finally {
			pc.outputEnd();
		}
		pc.write("\r\n");
		pc.write("\r\n");
		// RC counts rendered rows. The change log and the list both start it at zero and use it to
		// give each table row its own element id.
		pc.us().set(keys[3], ConstantsDouble._0);
		pc.write("\r\n");
		// The edit branch is taken whenever an id is in the url, even if that id is replaced by 0
		// just below.
		if(ParameterExists.call(pc , "url.ID")){
			pc.write("\r\n");
			pc.write("\r\n");
			// The id is forced to 0 when it is not numeric or contains a space, before it reaches
			// SQL. For example, id=7 stays 7, while id=7x becomes 0, so the select then looks for
			// row 0.
			if(((Operator.compare(IsNumeric.call(pc , pc.urlScope().get(KeyConstants._ID)),"NO")==0?true:false)||(Operator.ct(pc.urlScope().get(KeyConstants._ID)," ")?true:false))){
				pc.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
			}
			pc.write("\r\n");
			pc.outputStart();
			try {  
			  // Every query on this page follows the same tag protocol. The body writes form the
			  // SQL text, doAfterBody repeats only while it returns EVAL_BODY_AGAIN, and errors go
			  // to doCatch. The captured body is popped unless it was included directly, and
			  // doEndTag then runs the statement. This select loads the row into get so posted
			  // values have something to compare against.
			  Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_restree.cfm:14");
			  try{
				query.hasBody(true);
				// The datasource is looked up as DS through the undefined scope, so it must
				// already be set when this page runs.
				query.setDatasource(pc.us().get(keys[4]));
				query.setName("get");
				int startResult= query.doStartTag();
				if(startResult!=Tag.SKIP_BODY){
					pc.initBody(query,startResult);
					try{
						do {
							pc.write("select * from restree where id=");
							pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
							pc.write(" limit 0,50");
						}while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch(Throwable t){
						query.doCatch(t);
					} finally {
						if(startResult!=Tag.EVAL_BODY_INCLUDE){
							pc.popBody();
						}
						query.doFinally();
					}
				}
				// doEndTag runs the SQL and stores the result under the name set above; a
				// SKIP_PAGE result ends the page just as cfabort would.
				if(query.doEndTag()==Tag.SKIP_PAGE){
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				}
				 finally {
					((PageContextImpl)pc).reuse(query);				}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			pc.write("\r\n");
			// The save step runs only when the form posts a DETAIL field, which the edit form
			// below always sends through its textarea.
			if(ParameterExists.call(pc , "form.DETAIL")){
				pc.write("\r\n");
				// Empty Req1, Req2, Req3 and Ship ID become the literal NULL, which the update
				// writes unquoted, so those columns get SQL NULL. The check runs on the raw value
				// before trimming, so a field holding only spaces is not caught here.
				if((Operator.compare(pc.formScope().get(keys[5]),"")==0?true:false)){
					pc.write("\r\n");
					pc.formScope().set(keys[5], "NULL");
				}
				pc.write("\r\n");
				if((Operator.compare(pc.formScope().get(keys[6]),"")==0?true:false)){
					pc.write("\r\n");
					pc.formScope().set(keys[6], "NULL");
				}
				pc.write("\r\n");
				if((Operator.compare(pc.formScope().get(keys[7]),"")==0?true:false)){
					pc.write("\r\n");
					pc.formScope().set(keys[7], "NULL");
				}
				pc.write("\r\n");
				if((Operator.compare(pc.formScope().get(keys[8]),"")==0?true:false)){
					pc.write("\r\n");
					pc.formScope().set(keys[8], "NULL");
				}
				pc.write("\r\n");
				pc.write("\r\n");
				// collects a description of every changed field for the change log
				pc.us().set(keys[9], "");
				pc.write("\r\n");
				pc.write("\t");
				// Each field is trimmed in the form scope before it is compared, so the trimmed
				// value is also what the update stores. The stored column is trimmed too, so
				// leading or trailing spaces alone never count as a change.
				pc.formScope().set(KeyConstants._TYPE,Trim.call(pc ,Caster.toString(pc.formScope().get(KeyConstants._TYPE))));
				pc.write("\r\n");
				pc.write("\t\t");
				// A difference appends an entry that starts with <br>. For example, stored type 3
				// and posted ' 4 ' give '<br>had changed type from <u>3</u> to <u>4</u>'. Each
				// later field follows the same trim, compare and append pattern.
				if((Operator.compare(pc.formScope().get(KeyConstants._TYPE),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._TYPE))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed type from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._TYPE))+"</u> to <u>"+Caster.toString(pc.formScope().get(KeyConstants._TYPE))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				pc.formScope().set(KeyConstants._DETAIL,Trim.call(pc ,Caster.toString(pc.formScope().get(KeyConstants._DETAIL))));
				pc.write("\r\n");
				pc.write("\t\t");
				// A description change is logged only as a fixed phrase, without the old or new
				// text.
				if((Operator.compare(pc.formScope().get(KeyConstants._DETAIL),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._DETAIL))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed description"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				pc.formScope().set(keys[10],Trim.call(pc ,Caster.toString(pc.formScope().get(keys[10]))));
				pc.write("\r\n");
				pc.write("\t\t");
				// R1 to R6 come from select boxes whose options post 1 or 0, so these entries read
				// from 1 to 0 or from 0 to 1 when posted through the form.
				if((Operator.compare(pc.formScope().get(keys[10]),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[10]))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed R1 from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[10]))+"</u> to <u>"+Caster.toString(pc.formScope().get(keys[10]))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				pc.formScope().set(keys[11],Trim.call(pc ,Caster.toString(pc.formScope().get(keys[11]))));
				pc.write("\r\n");
				pc.write("\t\t");
				if((Operator.compare(pc.formScope().get(keys[11]),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[11]))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed R2 from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[11]))+"</u> to <u>"+Caster.toString(pc.formScope().get(keys[11]))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				pc.formScope().set(keys[12],Trim.call(pc ,Caster.toString(pc.formScope().get(keys[12]))));
				pc.write("\r\n");
				pc.write("\t\t");
				if((Operator.compare(pc.formScope().get(keys[12]),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[12]))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed R3 from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[12]))+"</u> to <u>"+Caster.toString(pc.formScope().get(keys[12]))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				pc.formScope().set(keys[13],Trim.call(pc ,Caster.toString(pc.formScope().get(keys[13]))));
				pc.write("\r\n");
				pc.write("\t\t");
				if((Operator.compare(pc.formScope().get(keys[13]),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[13]))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed R4 from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[13]))+"</u> to <u>"+Caster.toString(pc.formScope().get(keys[13]))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				pc.formScope().set(keys[14],Trim.call(pc ,Caster.toString(pc.formScope().get(keys[14]))));
				pc.write("\r\n");
				pc.write("\t\t");
				if((Operator.compare(pc.formScope().get(keys[14]),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[14]))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed R5 from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[14]))+"</u> to <u>"+Caster.toString(pc.formScope().get(keys[14]))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				pc.formScope().set(keys[15],Trim.call(pc ,Caster.toString(pc.formScope().get(keys[15]))));
				pc.write("\r\n");
				pc.write("\t\t");
				if((Operator.compare(pc.formScope().get(keys[15]),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[15]))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed R6 from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[15]))+"</u> to <u>"+Caster.toString(pc.formScope().get(keys[15]))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				pc.formScope().set(keys[8],Trim.call(pc ,Caster.toString(pc.formScope().get(keys[8]))));
				pc.write("\r\n");
				pc.write("\t\t");
				if((Operator.compare(pc.formScope().get(keys[8]),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[8]))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed Ship ID from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[8]))+"</u> to <u>"+Caster.toString(pc.formScope().get(keys[8]))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				pc.formScope().set(keys[5],Trim.call(pc ,Caster.toString(pc.formScope().get(keys[5]))));
				pc.write("\r\n");
				pc.write("\t\t");
				// For Req1 only, a NULL form value is compared as an empty string, so clearing a
				// Req1 that is already empty logs nothing; if an entry is logged, it still shows
				// NULL as the new value.
				if((Operator.compare((Operator.compare(pc.formScope().get(keys[5]),"NULL")==0?"":pc.formScope().get(keys[5])),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[5]))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed Req1 from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[5]))+"</u> to <u>"+Caster.toString(pc.formScope().get(keys[5]))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				pc.formScope().set(keys[6],Trim.call(pc ,Caster.toString(pc.formScope().get(keys[6]))));
				pc.write("\r\n");
				pc.write("\t\t");
				if((Operator.compare(pc.formScope().get(keys[6]),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[6]))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed Req2 from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[6]))+"</u> to <u>"+Caster.toString(pc.formScope().get(keys[6]))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				pc.formScope().set(keys[7],Trim.call(pc ,Caster.toString(pc.formScope().get(keys[7]))));
				pc.write("\r\n");
				pc.write("\t\t");
				if((Operator.compare(pc.formScope().get(keys[7]),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[7]))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed Req3 from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[7]))+"</u> to <u>"+Caster.toString(pc.formScope().get(keys[7]))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\t");
				// Reqturn is never mapped to NULL; the update writes it inside quotes instead.
				pc.formScope().set(keys[16],Trim.call(pc ,Caster.toString(pc.formScope().get(keys[16]))));
				pc.write("\r\n");
				pc.write("\t\t");
				if((Operator.compare(pc.formScope().get(keys[16]),Trim.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[16]))))==0?false:true)){
					pc.write("\r\n");
					pc.write("\t");
					pc.us().set(keys[9], Caster.toString(pc.us().get(keys[9]))+("<br>had changed Reqturn from <u>"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[16]))+"</u> to <u>"+Caster.toString(pc.formScope().get(keys[16]))+"</u>"));
					pc.write("\r\n");
					pc.write("\t\t");
				}
				pc.write("\r\n");
				pc.write("\r\n");
				pc.write("\r\n");
				pc.write("\t   ");
				// save only when something changed
				if((Operator.compare(pc.us().get(keys[9]),"")==0?false:true)){
					pc.write("\r\n");
					pc.write("\t\t\t");
					// drop the leading "<br>"
					pc.us().set(keys[9], Mid.call(pc , Caster.toString(pc.us().get(keys[9])),5D,9999D));
					pc.write("\r\n");
					pc.write("\r\n");
					pc.outputStart();
					try {  
					  // The update and the log insert go in one query body, separated by a
					  // semicolon and with no name, so get still holds the row as it was read
					  // before the change.
					  Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_restree.cfm:84");
					  try{
						query.hasBody(true);
						query.setDatasource(pc.us().get(keys[4]));
						int startResult= query.doStartTag();
						if(startResult!=Tag.SKIP_BODY){
							pc.initBody(query,startResult);
							try{
								do {
									pc.write("\r\n");
									// Here the id and TYPE are reset to 0 only when the value is
									// both non-numeric and contains a space, such as 'a b'.
									if(((Operator.compare(IsNumeric.call(pc , pc.urlScope().get(KeyConstants._ID)),"NO")==0?true:false)&&(Operator.ct(pc.urlScope().get(KeyConstants._ID)," ")?true:false))){
										pc.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
									}
									pc.write("\r\n");
									if(((Operator.compare(IsNumeric.call(pc , pc.formScope().get(KeyConstants._TYPE)),"NO")==0?true:false)&&(Operator.ct(pc.formScope().get(KeyConstants._TYPE)," ")?true:false)))
									{
										pc.formScope().set(KeyConstants._TYPE, ConstantsDouble._0);
									}
									pc.write("\r\n");
									pc.write("\r\n");
									// Ship ID and Req1 to Req3 keep NULL and numeric values; any
									// other non-numeric value, or one containing a space, becomes
									// 0. For example, a Req2 of 'abc' is stored as 0, and a Req2
									// of only spaces was trimmed to an empty string above, which
									// is neither numeric nor NULL, so it also becomes 0.
									if((((Operator.compare(IsNumeric.call(pc , pc.formScope().get(keys[8])),"NO")==0?true:false)&&(Operator.compare(pc.formScope().get(keys[8]),"NULL")==0?false:true))||(Operator.ct(pc.formScope().get(keys[8])," ")?true:false))){
										pc.formScope().set(keys[8], ConstantsDouble._0);
									}
									pc.write("\r\n");
									if((((Operator.compare(IsNumeric.call(pc , pc.formScope().get(keys[5])),"NO")==0?true:false)&&(Operator.compare(pc.formScope().get(keys[5]),"NULL")==0?false:true))||(Operator.ct(pc.formScope().get(keys[5])," ")?true:false))){
										pc.formScope().set(keys[5], ConstantsDouble._0);
									}
									pc.write("\r\n");
									if((((Operator.compare(IsNumeric.call(pc , pc.formScope().get(keys[6])),"NO")==0?true:false)&&(Operator.compare(pc.formScope().get(keys[6]),"NULL")==0?false:true))||(Operator.ct(pc.formScope().get(keys[6])," ")?true:false))){
										pc.formScope().set(keys[6], ConstantsDouble._0);
									}
									pc.write("\r\n");
									if((((Operator.compare(IsNumeric.call(pc , pc.formScope().get(keys[7])),"NO")==0?true:false)&&(Operator.compare(pc.formScope().get(keys[7]),"NULL")==0?false:true))||(Operator.ct(pc.formScope().get(keys[7])," ")?true:false))){
										pc.formScope().set(keys[7], ConstantsDouble._0);
									}
									pc.write("\r\n");
									// Like TYPE, Reqturn is reset only when it is both non-numeric
									// and contains a space.
									if(((Operator.compare(IsNumeric.call(pc , pc.formScope().get(keys[16])),"NO")==0?true:false)&&(Operator.ct(pc.formScope().get(keys[16])," ")?true:false))){
										pc.formScope().set(keys[16], ConstantsDouble._0);
									}
									pc.write("\r\n");
									// Indexes 10 to 15 are R1 to R6 in the keys array, so
									// reordering initKeys changes which fields this loop cleans.
									// Each value becomes 0 if it is not numeric or contains a
									// space.
									for(int i=10;i<=15;i++){
										if(((Operator.compare(IsNumeric.call(pc , pc.formScope().get(keys[i])),"NO")==0?true:false)||(Operator.ct(pc.formScope().get(keys[i])," ")?true:false))){
											pc.formScope().set(keys[i], ConstantsDouble._0);
										}
									}
									pc.write("\r\n");
									pc.write("\r\n");
									// TYPE and DETAIL are written as quoted strings and the
									// numeric fields are not. Every CRLF in DETAIL is replaced
									// with <br> before trimming, and the list view prints that
									// stored text back as it is.
									pc.write("update restree set type='");
									pc.writePSQ(Caster.toString(pc.formScope().get(KeyConstants._TYPE)));
									pc.write("',detail='");
									pc.writePSQ(Trim.call(pc ,Replace.call(pc ,Caster.toString(pc.formScope().get(KeyConstants._DETAIL)),"\r\n","<br>","ALL")));
									pc.write("',r1=");
									pc.writePSQ(Caster.toString(pc.formScope().get(keys[10])));
									pc.write(",r2=");
									pc.writePSQ(Caster.toString(pc.formScope().get(keys[11])));
									pc.write(",r3=");
									pc.writePSQ(Caster.toString(pc.formScope().get(keys[12])));
									pc.write(",r4=");
									pc.writePSQ(Caster.toString(pc.formScope().get(keys[13])));
									pc.write(",r5=");
									pc.writePSQ(Caster.toString(pc.formScope().get(keys[14])));
									pc.write(",r6=");
									pc.writePSQ(Caster.toString(pc.formScope().get(keys[15])));
									pc.write(",shipid=");
									pc.writePSQ(Caster.toString(pc.formScope().get(keys[8])));
									pc.write(",req1=");
									pc.writePSQ(Caster.toString(pc.formScope().get(keys[5])));
									pc.write(",req2=");
									pc.writePSQ(Caster.toString(pc.formScope().get(keys[6])));
									pc.write(",req3=");
									pc.writePSQ(Caster.toString(pc.formScope().get(keys[7])));
									pc.write(",reqturn='");
									pc.writePSQ(Caster.toString(pc.formScope().get(keys[16])));
									pc.write("' where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
									pc.write(";");
									pc.write("\r\n");
									// The log row records the id, the server time from Now, the
									// first 20 characters of the session USERNAME, and the TEMPLOG
									// text with its leading <br> already removed.
									pc.write("insert into restreelog (belongto, datetime, admin, notes) values ");
									pc.write("(");
									pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
									pc.write(",");
									pc.writePSQ(Caster.toString(Now.call(pc)));
									pc.write(",'");
									pc.writePSQ(Left.call(pc ,Caster.toString(pc.sessionScope().get(keys[17])),20D));
									pc.write("','");
									pc.writePSQ(Caster.toString(pc.us().get(keys[9])));
									pc.write("');");
									pc.write("\r\n");
								}while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch(Throwable t){
								query.doCatch(t);
							} finally {
								if(startResult!=Tag.EVAL_BODY_INCLUDE){
									pc.popBody();
								}
								query.doFinally();
							}
						}
						if(query.doEndTag()==Tag.SKIP_PAGE){
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						}
						 finally {
							((PageContextImpl)pc).reuse(query);						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n");
					// Saved! is printed only when TEMPLOG was non-empty; a post with no
					// differences writes no message and touches no table.
					pc.outputStart();
					try {  
					pc.write("<b>Saved!<br><br></b>");
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n");
					if(((Operator.compare(IsNumeric.call(pc , pc.urlScope().get(KeyConstants._ID)),"NO")==0?true:false)||(Operator.ct(pc.urlScope().get(KeyConstants._ID)," ")?true:false))){
						pc.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
					}
					pc.write("\r\n");
					pc.outputStart();
					try {  
					  // Reloads the row under the name get so that values read after this point
					  // reflect the update just made.
					  Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_restree.cfm:100");
					  try{
						query.hasBody(true);
						query.setDatasource(pc.us().get(keys[4]));
						query.setName("get");
						int startResult= query.doStartTag();
						if(startResult!=Tag.SKIP_BODY){
							pc.initBody(query,startResult);
							try{
								do {
									pc.write("select * from restree where id=");
									pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
									pc.write(" limit 0,50");
								}while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							} catch(Throwable t){
								query.doCatch(t);
							} finally {
								if(startResult!=Tag.EVAL_BODY_INCLUDE){
									pc.popBody();
								}
								query.doFinally();
							}
						}
						if(query.doEndTag()==Tag.SKIP_PAGE){
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
						}
						 finally {
							((PageContextImpl)pc).reuse(query);						}
					} finally {
						pc.outputEnd();
					}
					pc.write("\r\n");
				}
				pc.write("\r\n");
			}
			pc.write("\r\n");
			// This check and select run whether or not a save happened, so get is always reloaded
			// from the table before the form is drawn.
			if(((Operator.compare(IsNumeric.call(pc , pc.urlScope().get(KeyConstants._ID)),"NO")==0?true:false)||(Operator.ct(pc.urlScope().get(KeyConstants._ID)," ")?true:false))){
				pc.urlScope().set(KeyConstants._ID, ConstantsDouble._0);
			}
			pc.write("\r\n");
			pc.outputStart();
			try {  
			  Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_restree.cfm:104");
			  try{
				query.hasBody(true);
				query.setDatasource(pc.us().get(keys[4]));
				query.setName("get");
				int startResult= query.doStartTag();
				if(startResult!=Tag.SKIP_BODY){
					pc.initBody(query,startResult);
					try{
						do {
							pc.write("select * from restree where id=");
							pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
							pc.write(" limit 0,50");
						}while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch(Throwable t){
						query.doCatch(t);
					} finally {
						if(startResult!=Tag.EVAL_BODY_INCLUDE){
							pc.popBody();
						}
						query.doFinally();
					}
				}
				if(query.doEndTag()==Tag.SKIP_PAGE){
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				}
				 finally {
					((PageContextImpl)pc).reuse(query);				}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			pc.write("\r\n");
			pc.write("\r\n");
			pc.outputStart();
			try {  
			pc.write("\r\n");
			  // The form rows are wrapped in the custom tag cf_nicetable, with title set to no;
			  // its body runs under the same start, after-body, catch and finally sequence as the
			  // queries.
			  CFTag customTag=(CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/prilenex/f_admin_restree.cfm:110");
			  try{
				customTag.setAppendix("nicetable");
				customTag.hasBody(true);
				customTag.setDynamicAttribute(null, KeyConstants._title, "no");
				int startResult= customTag.doStartTag();
				if(startResult!=Tag.SKIP_BODY){
					pc.initBody(customTag,startResult);
					try{
						do {
			// The form posts back to this page with the current id, so the next request takes the
			// edit branch and, because DETAIL is posted, the save step as well.
			pc.write("\r\n<tr><form action=i.cfm?");
					pc.write(urlPart(Caster.toString(pc.urlScope().get(keys[1]))));
			pc.write("f=admin_restree&id=");
				pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
			pc.write(" method=post>");
pc.write("\r\n<tr><td>&nbsp;Name&nbsp;</td><td>");
				// Every value shown in the form is read from the current row of get, the record
				// loaded just before.
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._NAME)));
				pc.write("</td></tr>");
pc.write("\r\n<tr><td>&nbsp;Type&nbsp;<td><input type=text name=\"type\" value=\"");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._TYPE)));
				pc.write("\" size=\"10\" class=\"pic\"></td></tr>");
pc.write("\r\n\r\n");
pc.write("<tr><td valign=top>&nbsp;Description&nbsp;</td><td>&nbsp;<textarea name=detail cols=50 rows=10 class=pic>");
			// The textarea shows the stored description with every <br> removed.
			pc.write(Replace.call(pc ,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._DETAIL)),"<br>","","ALL"));
pc.write("</textarea>&nbsp;</td></tr>");
// Yes, with value 1, is listed first, and No is marked selected only when the stored R1 equals 0;
// for any other stored value, the browser falls back to the first option, Yes. R2 to R6 below
// follow the same pattern.
pc.write("\r\n<tr><td>&nbsp;R1&nbsp;</td><td><select name=r1 class=pic><option value=1>Yes</option><option value=0 ");
if((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[10]),0D)==0?true:false)){
		pc.write("selected");
        }
pc.write(">No</option></select></td></tr>");
pc.write("\r\n<tr><td>&nbsp;R2&nbsp;</td><td><select name=r2 class=pic><option value=1>Yes</option><option value=0 ");
if((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[11]),0D)==0?true:false)){
		pc.write("selected");
        }
pc.write(">No</option></select></td></tr>");
pc.write("\r\n<tr><td>&nbsp;R3&nbsp;</td><td><select name=r3 class=pic><option value=1>Yes</option><option value=0 ");
if((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[12]),0D)==0?true:false)){
		pc.write("selected");
        }
pc.write(">No</option></select></td></tr>");
pc.write("\r\n<tr><td>&nbsp;R4&nbsp;</td><td><select name=r4 class=pic><option value=1>Yes</option><option value=0 ");
if((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[13]),0D)==0?true:false)){
		pc.write("selected");
        }
pc.write(">No</option></select></td></tr>");
pc.write("\r\n<tr><td>&nbsp;R5&nbsp;</td><td><select name=r5 class=pic><option value=1>Yes</option><option value=0 ");
if((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[14]),0D)==0?true:false)){
		pc.write("selected");
        }
pc.write(">No</option></select></td></tr>");
pc.write("\r\n<tr><td>&nbsp;R6&nbsp;</td><td><select name=r6 class=pic><option value=1>Yes</option><option value=0 ");
if((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._GET),keys[15]),0D)==0?true:false)){
		pc.write("selected");
        }
pc.write(">No</option></select></td></tr>");
pc.write("\r\n<tr><td>&nbsp;Ship ID&nbsp;</td><td><input type=text name=\"shipid\" value=\"");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[8])));
				pc.write("\" size=\"10\" class=\"pic\"></td></tr>");
pc.write("\r\n<tr><td>&nbsp;Req1&nbsp;</td><td><input type=text name=\"req1\" value=\"");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[5])));
				pc.write("\" size=\"10\" class=\"pic\"></td></tr>");
pc.write("\r\n<tr><td>&nbsp;Req2&nbsp;</td><td><input type=text name=\"req2\" value=\"");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[6])));
				pc.write("\" size=\"10\" class=\"pic\"></td></tr>");
pc.write("\r\n<tr><td>&nbsp;Req3&nbsp;</td><td><input type=text name=\"req3\" value=\"");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[7])));
				pc.write("\" size=\"10\" class=\"pic\"></td></tr>");
pc.write("\r\n<tr><td>&nbsp;Reqturn&nbsp;</td><td><input type=text name=\"reqturn\" value=\"");
				pc.write(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[16])));
				pc.write("\" size=\"10\" class=\"pic\"></td></tr>");pc.write("\r\n");
						}while(customTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch(Throwable t){
						customTag.doCatch(t);
					} finally {
						if(startResult!=Tag.EVAL_BODY_INCLUDE){
							pc.popBody();
						}
						customTag.doFinally();
					}
				}
				if(customTag.doEndTag()==Tag.SKIP_PAGE){
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				}
				 finally {
					((PageContextImpl)pc).reuse(customTag);				}
					pc.write("\r\n<br>");
// The Back button returns to the list view by leaving the id out of the url.
pc.write("\r\n<input type=submit value=\" Save \">&nbsp;&nbsp;<input type=button value=\" Back \" onclick=\"document.location='i.cfm?");
pc.write(urlPart(Caster.toString(pc.urlScope().get(keys[1]))));
pc.write("f=admin_restree';\"></form><br>");
pc.write("\r\n<br><br>");
pc.write("\r\n");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			pc.write("\r\n");
			pc.outputStart();
			try {  
			pc.write("\r\n");
			pc.outputStart();
			try {  
			  // This select reuses the name get, so from here on get holds log rows rather than
			  // the restree record; the form that needed the record has already been written.
			  Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_restree.cfm:136");
			  try{
				query.hasBody(true);
				query.setDatasource(pc.us().get(keys[4]));
				query.setName("get");
				int startResult= query.doStartTag();
				if(startResult!=Tag.SKIP_BODY){
					pc.initBody(query,startResult);
					try{
						do {
							pc.write("\r\n");
							pc.write("select datetime, admin, notes from restreelog ");
							pc.write("where belongto=");
							pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
							// The newest entries come first, and at most 50 are returned.
							pc.write(" order by id desc limit 0,50");
						}while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch(Throwable t){
						query.doCatch(t);
					} finally {
						if(startResult!=Tag.EVAL_BODY_INCLUDE){
							pc.popBody();
						}
						query.doFinally();
					}
				}
				if(query.doEndTag()==Tag.SKIP_PAGE){
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				}
				 finally {
					((PageContextImpl)pc).reuse(query);				}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			// The Change Log table is written only when at least one log entry exists.
			if((Operator.compare(VariableUtilImpl.recordcount(pc ,pc.us().getCollection(KeyConstants._GET)),0D)>0?true:false)){
				pc.write("\r\n");
				pc.write("<br><br><b>Change Log</b>");
				pc.write("\r\n");
				pc.write("<table cellspacing=0 cellpadding=0 border=0 class=table_back><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>");
				pc.write("\r\n");
				pc.write("<tr align=center class=table_row0>");
				pc.write("\r\n");
				pc.write("<td>&nbsp;Server datetime&nbsp;</td><td>&nbsp;Details&nbsp;</td></tr>");
				pc.write("\r\n");
				{lucee.runtime.type.Query result=pc.getQuery("get");
				int queryId=pc.getId();
				int oldRow=result.getCurrentrow(queryId);
				if((result.getRecordcount()>0?true:false)){
				  NumberIterator rows=NumberIterator.load(1,result.getRecordcount());
				  pc.us().addQuery(result);
				  int row=0;
				  try{while(rows.isValid(row+1) && result.go(rows.current(),queryId)){row=rows.current();
				pc.write("\r\n");
				// RC is incremented before it is used, so the first row gets the id n_201, the
				// second n_202, and so on.
				pc.us().set(keys[3], Operator.plusRef(pc.us().get(keys[3]),ConstantsDouble._1));
				pc.write("\r\n");
				pc.write("<tr class=table_row1 valign=top id=\"n_20");
				pc.write(Caster.toString((pc.us().get(keys[3]))));
				pc.write("\" onmouseover=\"NLcso('n_20");
				pc.write(Caster.toString((pc.us().get(keys[3]))));
				pc.write("');\" onmouseout=\"NLcso2('n_20");
				pc.write(Caster.toString((pc.us().get(keys[3]))));
				pc.write("');\"><td class=smallfont nowrap width=99%><font color=gray>&nbsp");
				pc.write(";");
				// In DateFormat, mm means month; in TimeFormat it means minutes, and tt adds the
				// AM or PM marker.
				pc.write(DateFormat.call(pc ,pc.us().get(keys[18]),"yyyy-mm-dd"));
				pc.write("&nbsp;<br>&nbsp;");
				pc.write(TimeFormat.call(pc ,pc.us().get(keys[18]),"hh:mm tt"));
				pc.write("&nbsp;</font></td><td class=smallfont nowrap width=99%><font color=gray>");
				pc.write("&nbsp;");
				pc.write(Caster.toString((pc.us().get(keys[19]))));
				pc.write(" &nbsp;");
				pc.write(Caster.toString((pc.us().get(keys[20]))));
				pc.write("</font></td></tr>");
				pc.write("\r\n");
				}}finally { result.go(oldRow,queryId); pc.us().removeQuery();NumberIterator.release(rows);}}}
				pc.write("\r\n");
				pc.write("</table></td></tr></table>");
				pc.write("\r\n");
			}
			pc.write("\r\n");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			pc.write("\r\n");
		}
		else {
			// With no id in the url, the first 50 rows ordered by id are loaded into get for the
			// list.
			pc.write("\r\n");
			pc.outputStart();
			try {  
			  Query query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_restree.cfm:152");
			  try{
				query.hasBody(true);
				query.setDatasource(pc.us().get(keys[4]));
				query.setName("get");
				int startResult= query.doStartTag();
				if(startResult!=Tag.SKIP_BODY){
					pc.initBody(query,startResult);
					try{
						do {
							pc.write("\r\n");
							pc.write("select * from restree order by id limit 0,50");
							pc.write("\r\n");
						}while(query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					} catch(Throwable t){
						query.doCatch(t);
					} finally {
						if(startResult!=Tag.EVAL_BODY_INCLUDE){
							pc.popBody();
						}
						query.doFinally();
					}
				}
				if(query.doEndTag()==Tag.SKIP_PAGE){
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				}
				 finally {
					((PageContextImpl)pc).reuse(query);				}
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
			pc.write("\r\n");
			pc.outputStart();
			try {  
			pc.write("\r\n");
			// RC is reset to 0 here, so the list's element ids start at n_201.
			pc.us().set(keys[3], ConstantsDouble._0);
			pc.write("\r\n");
			pc.write("<table><tr><td>");
			pc.write("\r\n");
			pc.write("<table cellspacing=1 cellpadding=1 border=0 class=table_back>");
			pc.write("\r\n");
			pc.write("<tr align=center class=table_row0>");
			pc.write("\r\n");
			pc.write("<td>&nbsp;Name&nbsp;</td><td>&nbsp;Type&nbsp;</td><td>&nbsp;Description&nbsp;</td></tr>");
			pc.write("\r\n");
			{lucee.runtime.type.Query result=pc.getQuery("get");
			int queryId=pc.getId();
			int oldRow=result.getCurrentrow(queryId);
			if((result.getRecordcount()>0?true:false)){
			  NumberIterator rows=NumberIterator.load(1,result.getRecordcount());
			  pc.us().addQuery(result);
			  int row=0;
			  try{while(rows.isValid(row+1) && result.go(rows.current(),queryId)){row=rows.current();
			pc.write("\r\n");
			// An empty table row is written before each data row.
			pc.write("<tr class=table_row1></tr>");
			pc.write("\r\n");
			pc.us().set(keys[3], Operator.plusRef(pc.us().get(keys[3]),ConstantsDouble._1));
			pc.write("\r\n");
			pc.write("<tr class=table_row1 id=\"n_20");
			pc.write(Caster.toString((pc.us().get(keys[3]))));
			pc.write("\" onmouseover=\"NLcso('n_20");
			pc.write(Caster.toString((pc.us().get(keys[3]))));
			pc.write("');\" onmouseout=\"NLcso2('n_20");
			pc.write(Caster.toString((pc.us().get(keys[3]))));
			pc.write("');\"><td align=left nowrap>&nbsp;");
			pc.write("<a href=i.cfm?");
			pc.write(urlPart(Caster.toString(pc.urlScope().get(keys[1]))));
			pc.write("f=admin_restree&id=");
			// ID, NAME, TYPE and DETAIL resolve to the current row's columns because the query was
			// added to the scope above; DETAIL is written exactly as stored, so its <br> tags
			// render as line breaks.
			pc.write(Caster.toString((pc.us().get(KeyConstants._ID))));
			pc.write(">");
			pc.write(Caster.toString((pc.us().get(KeyConstants._NAME))));
			pc.write("</a>");
			pc.write("&nbsp;</td><td>&nbsp;");
			pc.write(Caster.toString((pc.us().get(KeyConstants._TYPE))));
			pc.write("&nbsp;</td>");
			pc.write("<td>&nbsp;");
			pc.write(Caster.toString((pc.us().get(KeyConstants._DETAIL))));
			pc.write("&nbsp;</td></tr>");
			pc.write("\r\n");
			}}finally { result.go(oldRow,queryId); pc.us().removeQuery();NumberIterator.release(rows);}}}
			pc.write("\r\n");
			pc.write("</table>");
			pc.write("\r\n");
			pc.write("<br>");
			pc.write("\r\n");
			// Previous only steps back in the browser history.
			pc.write("<div align=center><a href=javascript:history.go(-1);>Previous</a> | ");
			// The Next anchor is opened only when the list holds 20 or more rows; with fewer rows,
			// only the word Next and the closing tag are written.
			if((Operator.compare(VariableUtilImpl.recordcount(pc ,pc.us().getCollection(KeyConstants._GET)),20D)>=0?true:false)){
				pc.write("<a href=i.cfm?");
				pc.write(urlPart(Caster.toString(pc.urlScope().get(keys[1]))));
				pc.write("f=admin_restree&game=uc&url.id=&name=#");
				// When a NAME form field was posted, it is appended, percent-encoded, after the
				// fixed link text.
				if(ParameterExists.call(pc , "form.NAME")){
					pc.write("& name=");
					pc.write(urlPart(Caster.toString(pc.formScope().get(KeyConstants._NAME))));
				}
				pc.write(">");
			}
			pc.write("Next</a> &nbsp;</div>");
			pc.write("\r\n");
			pc.write("</td></tr></table>");
			pc.write("\r\n");
			} finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}
		pc.write("\r\n");
		return null;
	}
	/**
	 * The page defines no functions, so this returns null for any index.
	 */
	public final Object udfCall(PageContext pc,UDF udf,int index) throws Throwable {
	return null;
	}
	/**
	 * The page defines no threads, so this body is empty.
	 */
	public final void threadCall(PageContext pc,int index) throws Throwable {
	}
	
	/**
	 * Returns the caller's default unchanged, since no function argument here has a default of its
	 * own.
	 */
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	
	
	/**
	 * Percent-encodes a string for a url. It converts the string to UTF-8 bytes, keeps letters,
	 * digits and ._-=&%+ as they are, and writes every other byte as % followed by two uppercase
	 * hex digits. For example, 'a b' becomes 'a%20b' and 'é', bytes C3 A9, becomes '%C3%A9'.
	 * Because &, = and % pass through, a value that is already a query string keeps its structure.
	 */
	public static String urlPart(String s) {
		StringBuilder sb=new StringBuilder();
		for(byte b: s.getBytes(StandardCharsets.UTF_8)) {
			// Masking with 0xFF turns the signed byte into a value from 0 to 255, so the %02X
			// format prints two digits; a negative int would print as eight hex digits.
			int c=b&0xFF;
			// indexOf takes c as a character code, so this tests whether the byte is one of the
			// seven allowed punctuation marks.
			if((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')||"._-=&%+".indexOf(c)>=0) sb.append((char)c);
			else sb.append('%').append(String.format("%02X",c));
		}
		return sb.toString();
	}

	/**
	 * The order here fixes the index that call uses for each key; adding or moving an entry shifts
	 * those indexes, including the range 10 to 15 used by the R loop.
	 */
	private final void initKeys() {
		this.keys=new Collection.Key[] {
		KeyImpl.intern("ADMINFLAG")
		,KeyImpl.intern("RANURL")
		,KeyImpl.intern("GAME")
		,KeyImpl.intern("RC")
		,KeyImpl.intern("DS")
		,KeyImpl.intern("REQ1")
		,KeyImpl.intern("REQ2")
		,KeyImpl.intern("REQ3")
		,KeyImpl.intern("SHIPID")
		,KeyImpl.intern("TEMPLOG")
		,KeyImpl.intern("R1")
		,KeyImpl.intern("R2")
		,KeyImpl.intern("R3")
		,KeyImpl.intern("R4")
		,KeyImpl.intern("R5")
		,KeyImpl.intern("R6")
		,KeyImpl.intern("REQTURN")
		,KeyImpl.intern("USERNAME")
		,KeyImpl.intern("DATETIME")
		,KeyImpl.intern("ADMIN")
		,KeyImpl.intern("NOTES")
		};
	}
}
