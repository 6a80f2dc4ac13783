/*
 * Renders an admin page for public events. It first checks an include flag and the session admin
 * level, then either edits one event (when url.id is present) or lists events in pages of up to
 * 100. In edit mode it loads the row into query "get" and, on a form post, inserts or updates the
 * row. Updates also log change notes gathered in variables.templog. It then reloads the row, shows
 * the form, and reloads "get" with that event's change log. List mode pages by posting the
 * smallest id shown as nx, and every variable name is looked up through the keys array that
 * initKeys fills from the constructor.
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
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.QueryParam;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * A single page object whose call method writes the whole response. It declares no functions or
 * threads, so the other overrides return fixed defaults.
 */
public final class f_admin_event_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports;
	/**
	 * Interned variable names indexed by position: keys[0] is ADMINFLAG, keys[1] RANURL and so on,
	 * in initKeys order. Reordering that array silently changes every keys[n] lookup in call.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	/**
	 * initKeys runs here, so keys is filled before call can be invoked.
	 */
	public f_admin_event_cfm$cf(PageSource source) {
		initKeys();
		imports=new ImportDefintion[] {};
	udfs=new UDFProperties[]{};

	setPageSource(source);
	}
	/**
	 * These getters return fixed values describing the page source. call never reads them.
	 */
	@Override
	public long getVersion() {
		return -3667992527742311643L;
	}
	@Override
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[] {};
	}
	@Override
	public long getSourceLastModified() {
		return 1584228720930L;
	}
	@Override
	public long getSourceLength() {
		return 5796L;
	}
	@Override
	public long getCompileTime() {
		return 1587760995262L;
	}
	@Override 
	public int getHash() {
		return -1977318220;
	}

	/**
	 * Writes the page straight to the output through pc.write. Text written outside
	 * outputStart/outputEnd pairs is the literal whitespace between tags, and each tag is taken
	 * from the context with use and returned with reuse in a finally.
	 */
	@Override
	public Object call(PageContext pc) throws Throwable {
		// only reachable through the including front page
		 if(Operator.compare(ParameterExists.call(pc,"IHASRUNFLAG"), "NO") == 0) {
			pc.outputStart();
			try {
				
				pc.write("Direct access violation");
				
			}
			finally {
				pc.outputEnd();
			}
			// When the abort tag ends with SKIP_PAGE, a page-scoped Abort is thrown, so nothing
			// below runs. reuse still hands the tag back in the finally.
			Abort abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_event.cfm:1");
			try{abort.doStartTag();
			if(abort.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}finally{((PageContextImpl)pc).reuse(abort);}
			
		}

		// admin level below 9 stops here
		 if (Operator.compare(pc.sessionScope().get(keys[0]), 9D) < 0) {
			Abort abort = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_event.cfm:1");
			try{abort.doStartTag();
			if(abort.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}finally{((PageContextImpl)pc).reuse(abort);}

		}
pc.write("\r\n\r\n");

pc.outputStart();
try {
	
	pc.write("<b>ADMIN - EVENT PUBLIC</b> - <a href=i.cfm?");
	// url.ranurl is written directly in front of "f=". encodeForHtml turns quotes, spaces and
	// angle brackets in it into numeric entities, so it cannot break out of the unquoted href.
	pc.write(encodeForHtml(Caster.toString(pc.urlScope().get(keys[1]))));
	pc.write("f=admin_event>List</a> / ");
	pc.write("<a href=i.cfm?");
	pc.write(encodeForHtml(Caster.toString(pc.urlScope().get(keys[1]))));
	pc.write("f=admin_content>Back</a>");
	
	 // The Refresh link appears only in edit mode and carries session.game along with the current
	 // id.
	 if(ParameterExists.call(pc,"url.ID")) {
		pc.write(" / <a href=i.cfm?f=admin_event&game=");
		pc.write(encodeForHtml(Caster.toString(pc.sessionScope().get(keys[2]))));
		pc.write("&id=");
		pc.write(encodeForHtml(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
		pc.write(">Refresh</a>");
		
	}
	pc.write("&nbsp;<br>&nbsp;");
	
}
finally {
	pc.outputEnd();
}
pc.write("\r\n\r\n");

// variables.rc is the row counter for the change-log table. Each log row uses it to build a
// distinct element id.
pc.us().set(keys[3],ConstantsDouble._0);

pc.write("\r\n");

 if(ParameterExists.call(pc,"url.ID")) {
	pc.write("\r\n\r\n");
	
	// ids that are not plain numbers fall back to 0 (new event)
	 if( Operator.compare(IsNumeric.call(pc,pc.urlScope().get(KeyConstants._ID)), "NO") == 0 ||Operator.ct(pc.urlScope().get(KeyConstants._ID)," ")  ) {
		// Example: id "abc" is replaced by 0, and so is any id containing a space even when
		// IsNumeric accepts it. From here on, id 0 means a new event.
		pc.urlScope().set(KeyConstants._ID,ConstantsDouble._0);
		
	}
	pc.write("\r\n");

pc.outputStart();
try {
	
	// Loads the stored row as "get" before any save, so the posted values can be compared against
	// what is in the table.
	Query __tag_query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_event.cfm:9");
	try{__tag_query.hasBody(true);
	__tag_query.setDatasource(pc.us().get(keys[4]));
	__tag_query.setName("get");
int startResult = __tag_query.doStartTag();
	if(startResult!=Tag.SKIP_BODY) {
		pc.initBody(__tag_query,startResult);
		try {
		do {
			
			pc.write("select * from eventp where id=");
			pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
			pc.write(" limit 0,100");
		}while(__tag_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}catch (Throwable __t){__tag_query.doCatch(__t);}
		finally{
		if(startResult!=Tag.EVAL_BODY_INCLUDE)
			pc.popBody();
		__tag_query.doFinally();
		}
	}
	if(__tag_query.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
	finally{((PageContextImpl)pc).reuse(__tag_query);
	}
	
}
finally {
	pc.outputEnd();
}
pc.write("\r\n\r\n");

	 // form.name exists only when the edit form was posted, so this block performs the save.
	 if(ParameterExists.call(pc,"form.NAME")) {
		pc.write("\r\n\r\n");
		// templog is reset on every post and collects HTML notes describing what changed. The
		// update branch writes it to eventp_log.
		pc.us().set(keys[5],"");
		
		pc.write("\r\n\t");
		// form.server is trimmed in place, so both the comparison and the later insert or update
		// use the trimmed value.
		pc.formScope().set(keys[6],Trim.call(pc, Caster.toString(pc.formScope().get(keys[6]))));
		
		pc.write("\r\n\t\t");

		 // Example: stored server "3" and posted " 4 " trim to different values, so templog
		 // becomes "Speed changed from <u>3</u> to <u>4</u>". Both values are HTML-encoded before
		 // they go into the note.
		 if (Operator.compare(pc.formScope().get(keys[6]), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[6])))) != 0) {
			pc.write("\r\n\t");
			pc.us().set(keys[5], Caster.toString(pc.us().get(keys[5])) .concat("Speed changed from <u>").concat(encodeForHtml(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[6])))) .concat("</u> to <u>").concat(encodeForHtml(Caster.toString(pc.formScope().get(keys[6]))))
			 .concat("</u>"));
			pc.write("\r\n\t\t");
			
		}
		pc.write("\r\n\t");
		pc.formScope().set(KeyConstants._NAME,Trim.call(pc, Caster.toString(pc.formScope().get(KeyConstants._NAME))));
		
		pc.write("\r\n\t\t");

		 // A name change is recorded without the old or new text. The "<br>" prefix puts it on its
		 // own line after any speed note.
		 if (Operator.compare(pc.formScope().get(KeyConstants._NAME), Trim.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._NAME)))) != 0) {
			pc.write("\r\n\t");
			pc.us().set(keys[5], Caster.toString(pc.us().get(keys[5])) .concat("<br>Event Name Have Been Changed"));
			pc.write("\r\n\t\t");
			
		}
		pc.write("\r\n\r\n");

pc.outputStart();
try {
	
	// This query has no name, so "get" keeps the row loaded above. Its body holds either an
	// insert, or an update followed by a log insert.
	Query __tag_query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_event.cfm:23");
	try{__tag_query.hasBody(true);
	__tag_query.setDatasource(pc.us().get(keys[4]));
int startResult = __tag_query.doStartTag();
	if(startResult!=Tag.SKIP_BODY) {
		pc.initBody(__tag_query,startResult);
		try {
		do {
			
			pc.write("\r\n");
			
			 // Id 0 inserts a new event and writes no change-log entry. url.id stays 0 afterwards,
			 // so the form below posts back with id=0 again.
			 if (Operator.compare(pc.urlScope().get(KeyConstants._ID), 0D) == 0) {
				pc.write("\r\ninsert into eventp (server,datetime,name) values ('");
				pc.writePSQ(Caster.toString(pc.formScope().get(keys[6])));
				pc.write("','");
				pc.writePSQ(Caster.toString(pc.formScope().get(keys[7])));
				pc.write("','");
				// Line breaks in the name are stored as <br> and the result trimmed. The form
				// reverses this when it fills the textarea.
				pc.writePSQ(Trim.call(pc, Replace.call(pc,Caster.toString(pc.formScope().get(KeyConstants._NAME)),"\r\n","<br>","ALL")));
				pc.write("');\r\n");
				
			}
			 else {
				pc.write("\r\n");
				

				 if( Operator.compare(IsNumeric.call(pc,pc.urlScope().get(KeyConstants._ID)), "NO") == 0 ||Operator.ct(pc.urlScope().get(KeyConstants._ID)," ")  ) {
					pc.urlScope().set(KeyConstants._ID,ConstantsDouble._0);
					
				}
				pc.write("\r\n");
				

				 // In the update branch, a server or datetime value containing an apostrophe is
				 // replaced by an empty string before it is written. The insert branch does not do
				 // this.
				 if(Operator.ct(pc.formScope().get(keys[6]),"'")) {
					pc.formScope().set(keys[6],"");
					
				}
				pc.write("\r\n");

				 if(Operator.ct(pc.formScope().get(keys[7]),"'")) {
					pc.formScope().set(keys[7],"");
					
				}
				pc.write("\r\nupdate eventp set server='");
				pc.writePSQ(Caster.toString(pc.formScope().get(keys[6])));
				pc.write("',datetime='");
				pc.writePSQ(Caster.toString(pc.formScope().get(keys[7])));
				pc.write("',name='");
				pc.writePSQ(Trim.call(pc, Replace.call(pc,Caster.toString(pc.formScope().get(KeyConstants._NAME)),"\r\n","<br>","ALL")));
				pc.write("' where id=");
				pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
				// the change notes collected above go into the event log
				pc.write(";\r\ninsert into eventp_log (belongto, datetime, admin, notes) values (");
				pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
				pc.write(",");
				// The log row records the current time from Now and the session username, cut by
				// Left to at most 20 characters.
				pc.writePSQ(Caster.toString(Now.call(pc)));
				pc.write(",'");
				pc.writePSQ(Left.call(pc,Caster.toString(pc.sessionScope().get(keys[8])),20.0));
				pc.write("','");
				pc.writePSQ(Caster.toString(pc.us().get(keys[5])));

				pc.write("');\r\n");
				
			}
			pc.write("\r\n");
			
		}while(__tag_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}catch (Throwable __t){__tag_query.doCatch(__t);}
		finally{
		if(startResult!=Tag.EVAL_BODY_INCLUDE)
			pc.popBody();
		__tag_query.doFinally();
		}
	}
	if(__tag_query.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
	finally{((PageContextImpl)pc).reuse(__tag_query);
	}
	
}
finally {
	pc.outputEnd();
}
pc.write("\r\n");

pc.outputStart();
try {
	
	pc.write("<b>Save Done!<br><br></b>");
	
}
finally {
	pc.outputEnd();
}
pc.write("\r\n");

	}
	pc.write("\r\n\r\n");

	 if( Operator.compare(IsNumeric.call(pc,pc.urlScope().get(KeyConstants._ID)), "NO") == 0 ||Operator.ct(pc.urlScope().get(KeyConstants._ID)," ")  ) {
		pc.urlScope().set(KeyConstants._ID,ConstantsDouble._0);
		
	}
	pc.write("\r\n");

pc.outputStart();
try {
	
	// Reloads "get" after any save so the form shows what is now stored. With no post, it is
	// simply the row to edit.
	Query __tag_query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_event.cfm:40");
	try{__tag_query.hasBody(true);
	__tag_query.setDatasource(pc.us().get(keys[4]));
	__tag_query.setName("get");
int startResult = __tag_query.doStartTag();
	if(startResult!=Tag.SKIP_BODY) {
		pc.initBody(__tag_query,startResult);
		try {
		do {
			
			pc.write("select * from eventp where id=");
			pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
		}while(__tag_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}catch (Throwable __t){__tag_query.doCatch(__t);}
		finally{
		if(startResult!=Tag.EVAL_BODY_INCLUDE)
			pc.popBody();
		__tag_query.doFinally();
		}
	}
	if(__tag_query.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
	finally{((PageContextImpl)pc).reuse(__tag_query);
	}
	
}
finally {
	pc.outputEnd();
}
pc.write("\r\n\r\n");

pc.outputStart();
try {
	
	pc.write("\r\n");
	
	// The cf_nicetable custom tag wraps the form rows and receives title="no" as its only
	// attribute.
	CFTag __cftag_NiceTable=(CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/prilenex/f_admin_event.cfm:43");
try{__cftag_NiceTable.setAppendix("nicetable");
__cftag_NiceTable.hasBody(true);__cftag_NiceTable.setDynamicAttribute(null,KeyConstants._title,"no");
int startResult = __cftag_NiceTable.doStartTag();
	if(startResult!=Tag.SKIP_BODY) {
		pc.initBody(__cftag_NiceTable,startResult);
		try {
		do {
			
			pc.write("\r\n<tr><form action=i.cfm?");
			pc.write(encodeForHtml(Caster.toString(pc.urlScope().get(keys[1]))));
			pc.write("f=admin_event&id=");
			// The id is written without encoding. By this point it has passed the
			// numeric-and-no-space check, or been set to 0.
			pc.write(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
			pc.write(" name=sf method=post>\r\n");
			pc.write("<tr><td>&nbsp;Speed&nbsp;</td><td><input type=text value=\"");
			pc.write(encodeForHtml(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),keys[6]))));
			pc.write("\" name=\"server\" size=\"10\" class=\"pic\"></td></tr>\r\n");
			pc.write("<tr><td>&nbsp;Date Time&nbsp;<td><input type=text value=\"");
			
			 // A new event (id 0) gets the current date and time as a default, while an existing
			 // one shows its stored datetime. Both use the yyyy-mm-dd HH:mm layout, which is
			 // 24-hour.
			 if (Operator.compare(pc.urlScope().get(KeyConstants._ID), 0D) == 0) {
				pc.write(DateFormat.call(pc,Now.call(pc),"yyyy-mm-dd"));
				pc.write(" ");
				pc.write(TimeFormat.call(pc,Now.call(pc),"HH:mm"));
			}
			 else {
				pc.write(DateFormat.call(pc,pc.get(pc.us().getCollection(KeyConstants._GET),keys[7]),"yyyy-mm-dd"));
				pc.write(" ");
				pc.write(TimeFormat.call(pc,pc.get(pc.us().getCollection(KeyConstants._GET),keys[7]),"HH:mm"));
			}
			pc.write("\" name=\"datetime\" size=\"20\" class=\"pic\"></td></tr>\r\n");
			pc.write("<tr><td valign=top>&nbsp;Name&nbsp;</td><td>&nbsp;<textarea name=name cols=50 rows=10 class=pic>");
			// Stored <br> tags become line breaks again, and the text is then HTML-encoded so it
			// displays literally inside the textarea.
			pc.write(encodeForHtml(Replace.call(pc,Caster.toString(pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._NAME)),"<br>","\r\n","ALL")));
			pc.write("</textarea>&nbsp;</td></tr>\r\n");
			
		}while(__cftag_NiceTable.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}catch(Throwable __t){__cftag_NiceTable.doCatch(__t);}
		finally{
		if(startResult!=Tag.EVAL_BODY_INCLUDE)
			pc.popBody();
		__cftag_NiceTable.doFinally();
		}
	}
	if(__cftag_NiceTable.doEndTag()==Tag.SKIP_PAGE)
		throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
finally{
((PageContextImpl)pc).reuse(__cftag_NiceTable);
}
	pc.write("\r\n");
	pc.write("<br>\r\n<input type=submit value=\" Save \">&nbsp;&nbsp;");
	pc.write("<input type=button value=\" Back \" onclick=\"document.location='i.cfm?");
	// ranurl sits inside a JavaScript string within an onclick attribute, so it is escaped with
	// encodeForJs rather than encodeForHtml.
	pc.write(encodeForJs(Caster.toString(pc.urlScope().get(keys[1]))));
	pc.write("f=admin_event';\"></form>");
	pc.write("<br>\r\n<br><br>\r\n");
	
}
finally {
	pc.outputEnd();
}
pc.write("\r\n\r\n");

pc.outputStart();
try {
	
	pc.write("\r\n");
	

	 if( Operator.compare(IsNumeric.call(pc,pc.urlScope().get(KeyConstants._ID)), "NO") == 0 ||Operator.ct(pc.urlScope().get(KeyConstants._ID)," ")  ) {
		pc.urlScope().set(KeyConstants._ID,ConstantsDouble._0);
		
	}
	pc.write("\r\n");

pc.outputStart();
try {
	
	// Replaces "get" with up to 100 log rows for this event, newest first. The edit form above has
	// already been written from the event row.
	Query __tag_query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_event.cfm:56");
	try{__tag_query.hasBody(true);
	__tag_query.setDatasource(pc.us().get(keys[4]));
	__tag_query.setName("get");
int startResult = __tag_query.doStartTag();
	if(startResult!=Tag.SKIP_BODY) {
		pc.initBody(__tag_query,startResult);
		try {
		do {
			
			pc.write("select datetime, admin, notes from eventp_log where belongto=");
			pc.writePSQ(Caster.toString(pc.urlScope().get(KeyConstants._ID)));
			pc.write(" order by id desc limit 0,100");
		}while(__tag_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}catch (Throwable __t){__tag_query.doCatch(__t);}
		finally{
		if(startResult!=Tag.EVAL_BODY_INCLUDE)
			pc.popBody();
		__tag_query.doFinally();
		}
	}
	if(__tag_query.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
	finally{((PageContextImpl)pc).reuse(__tag_query);
	}
	
}
finally {
	pc.outputEnd();
}
pc.write("\r\n");

	 // The change-log table is written only when at least one log row exists.
	 if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._GET)), 0D) > 0) {
		pc.write("\r\n<br><br><b>Change Log</b>\r\n<table cellspacing=0 cellpadding=0 border=0 class=table_back width=350><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
		
		lucee.runtime.type.Query query=pc.getQuery("get");
		int id=pc.getId();
		int lastrow=query.getCurrentrow(id);
		if(query.getRecordcount()>0){
		int startRow=1;
		NumberIterator numberIterator=NumberIterator.load(startRow,query.getRecordcount());
		// addQuery lets the loop read the current row's columns as unscoped variables: keys[9] is
		// admin, keys[7] datetime and keys[10] notes. The finally restores the previous row,
		// removes the query and releases the iterator, even if writing fails.
		pc.us().addQuery(query);
		int row=startRow-1;
		try{while(numberIterator.isValid(row+1)&&query.go(numberIterator.current(),id)){
		row=numberIterator.current();
		
		pc.write("\r\n");
		// Example: three log rows give rc values 1, 2 and 3, producing element ids n_201, n_202
		// and n_203.
		pc.us().set(keys[3], Operator.plusRef(pc.us().get(keys[3]), ConstantsDouble._1));
		
		pc.write("\r\n<tr class=table_row1 valign=top id=\"n_20");
		pc.write(Caster.toString(pc.us().get(keys[3])));
		pc.write("\" onmouseover=\"NLcso('n_20");
		pc.write(Caster.toString(pc.us().get(keys[3])));
		pc.write("');\" onmouseout=\"NLcso2('n_20");
		pc.write(Caster.toString(pc.us().get(keys[3])));
		pc.write("');\">");
		pc.write("<td class=smallfont nowrap>&nbsp;");
		pc.write(Caster.toString(pc.us().get(keys[9])));
		pc.write("&nbsp;</td><td class=smallfont nowrap>&nbsp;");
		pc.write(DateFormat.call(pc,pc.us().get(keys[7]),"yyyy-mm-dd"));
		pc.write("&nbsp;<br><font color=gray>&nbsp;");
		// The log shows time on a 12-hour clock with the "tt" marker, while the edit form uses
		// HH:mm.
		pc.write(TimeFormat.call(pc,pc.us().get(keys[7]),"hh:mm tt"));
		pc.write("&nbsp;</td>");
		pc.write("<td class=smallfont nowrap width=99%>");
		// Notes are written unencoded because they hold the <u> and <br> markup built at save
		// time. The field values inside that markup were already encoded then.
		pc.write(Caster.toString(pc.us().get(keys[10])));
		pc.write("</td>");
		pc.write("</tr>\r\n");
		
		}}finally{query.go(lastrow,id);pc.us().removeQuery();
		NumberIterator.release(numberIterator);}}
		pc.write("\r\n</table></td></tr></table>\r\n");
		
	}
	pc.write("\r\n");

}
finally {
	pc.outputEnd();
}
pc.write("\r\n\r\n");

}
else {
	pc.write("\r\n");

pc.outputStart();
try {
	
	// List mode. The server column is aliased to playerserv, and a posted nx adds "where id<" with
	// nx bound as an integer parameter, so each page continues below the previous one.
	Query __tag_query=(Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_event.cfm:69");
	try{__tag_query.hasBody(true);
	__tag_query.setDatasource(pc.us().get(keys[4]));
	__tag_query.setName("get");
int startResult = __tag_query.doStartTag();
	if(startResult!=Tag.SKIP_BODY) {
		pc.initBody(__tag_query,startResult);
		try {
		do {
			
			pc.write("select id,server as playerserv,datetime,name from eventp ");
			 if(ParameterExists.call(pc,"form.NX")) {
				pc.write("where id<");
				QueryParam __tag_param=(QueryParam)((PageContextImpl)pc).use("lucee.runtime.tag.QueryParam","cfqueryparam",0,"/var/www/html/ucc/prilenex/f_admin_event.cfm:69");
				try {
					__tag_param.setValue(pc.formScope().get(KeyImpl.intern("NX")));
					__tag_param.setCfsqltype("cf_sql_integer");
					__tag_param.doStartTag();
					if(__tag_param.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
				}finally{
					((PageContextImpl)pc).reuse(__tag_param);
				}
				pc.write(" ");
			}
			pc.write("order by id desc limit 0,100");
		}while(__tag_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}catch (Throwable __t){__tag_query.doCatch(__t);}
		finally{
		if(startResult!=Tag.EVAL_BODY_INCLUDE)
			pc.popBody();
		__tag_query.doFinally();
		}
	}
	if(__tag_query.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
	finally{((PageContextImpl)pc).reuse(__tag_query);
	}
	
}
finally {
	pc.outputEnd();
}
pc.write("\r\n<br>\r\n");

pc.outputStart();
try {
	
	pc.write("\r\n<table><tr><td>\r\n<table cellspacing=1 class=table_back cellpadding=1 border=0 width=350>\r\n");
	pc.write("<tr align=center class=table_row0><td>&nbsp;ID&nbsp;</td>\r\n");
	pc.write("<td>&nbsp;Speed&nbsp;</td>");
	pc.write("<td>&nbsp;Date Time&nbsp;</td>");
	pc.write("<td>&nbsp;Name&nbsp;</td></tr>\r\n");
	
	lucee.runtime.type.Query query=pc.getQuery("get");
	int id=pc.getId();
	int lastrow=query.getCurrentrow(id);
	if(query.getRecordcount()>0){
	int startRow=1;
	NumberIterator numberIterator=NumberIterator.load(startRow,query.getRecordcount());
	// Each row's id, playerserv, datetime and name are read as unscoped variables while the query
	// is registered.
	pc.us().addQuery(query);
	int row=startRow-1;
	try{while(numberIterator.isValid(row+1)&&query.go(numberIterator.current(),id)){
	row=numberIterator.current();
	
	pc.write("\r\n<tr class=table_row1>");
	pc.write("<td align=center nowrap>&nbsp;<a href=i.cfm?");
	pc.write(encodeForHtml(Caster.toString(pc.urlScope().get(keys[1]))));
	pc.write("f=admin_event&id=");
	pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
	pc.write(">");
	pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
	pc.write("</a>&nbsp;</td>");
	pc.write("<td nowrap class=smallfont>&nbsp;<a href=i.cfm?");
	pc.write(encodeForHtml(Caster.toString(pc.urlScope().get(keys[1]))));
	pc.write("f=admin_event&id=");
	pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
	pc.write("><font color=gray>");
	// server label comes from application.<game>_server_<playerserv>
	pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init(Caster.toString(pc.sessionScope().get(keys[2])).concat("_server_").concat(Caster.toString(pc.us().get(keys[11])))), "")));
	pc.write("&nbsp;</td>");
	pc.write("<td nowrap class=smallfont>&nbsp;<a href=i.cfm?");
	pc.write(encodeForHtml(Caster.toString(pc.urlScope().get(keys[1]))));
	pc.write("f=admin_event&id=");
	pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
	pc.write("><font color=gray>");
	pc.write(DateFormat.call(pc,pc.us().get(keys[7]),"yyyy-mm-dd"));
	pc.write("&nbsp;</td>");
	pc.write("<td class=smallfont><a href=i.cfm?");
	pc.write(encodeForHtml(Caster.toString(pc.urlScope().get(keys[1]))));
	pc.write("f=admin_event&id=");
	pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
	pc.write("><font color=silver>&nbsp;");
	pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
	pc.write("&nbsp;</td></tr>\r\n");
	// lastid is overwritten on every row, so after the loop it holds the last and smallest id
	// shown. Example: rows 50 down to 41 leave lastid 41, and Next then lists ids below 41.
	pc.us().set(keys[12], pc.us().get(KeyConstants._ID));
	
	pc.write("\r\n");
	
	}}finally{query.go(lastrow,id);pc.us().removeQuery();
	NumberIterator.release(numberIterator);}}
	pc.write("\r\n</table>\r\n");

	 // lastid exists once at least one row has been listed, so the paging form opens only then.
	 // The form keeps the current url.id when there is one.
	 if(ParameterExists.call(pc,"LASTID")) {
		pc.write("<form action=i.cfm?");
		pc.write(encodeForHtml(Caster.toString(pc.urlScope().get(keys[1]))));
		pc.write("f=admin_event");
		 if(ParameterExists.call(pc,"url.ID")) {
			pc.write("&id=");
			pc.write(encodeForHtml(Caster.toString(pc.urlScope().get(KeyConstants._ID))));
			
		}
		pc.write(" method=post name=sfnx>");
		
	}
	pc.write("</table>\r\n");
	pc.write("<div align=right class=fs>");
	
	 // Previous becomes a history-back link only when nx is in the URL. Otherwise it is shown as
	 // plain italic text.
	 if(ParameterExists.call(pc,"url.NX")) {
		pc.write("<A href=javascript:history.go(-1);>");
		
	}
	 else {
		pc.write("<i>");
		
	}
	pc.write("Previous</i></a> . ");

	 if(ParameterExists.call(pc,"LASTID")) {
		// The hidden nx field carries lastid, which becomes the "where id<" bound on the next
		// page.
		pc.write("\r\n<input type=hidden name=nx value=\"");
		pc.write(Caster.toString(pc.us().get(keys[12])));
		pc.write("\">\r\n");
		
		 // Non-empty server, datetime and name values that were posted are carried to the next
		 // page as hidden fields, HTML-encoded.
		 if(ParameterExists.call(pc,"form.SERVER") && Operator.compare(pc.formScope().get(keys[6]), "") != 0 ) {
			pc.write("<input type=hidden name=server value=\"");
			pc.write(encodeForHtml(Caster.toString(pc.formScope().get(keys[6]))));
			pc.write("\">");
			
		}
		pc.write("\r\n");

		 if(ParameterExists.call(pc,"form.DATETIME") && Operator.compare(pc.formScope().get(keys[7]), "") != 0 ) {
			pc.write("<input type=hidden name=datetime value=\"");
			pc.write(encodeForHtml(Caster.toString(pc.formScope().get(keys[7]))));
			pc.write("\">");
			
		}
		pc.write("\r\n");

		 if(ParameterExists.call(pc,"form.NAME") && Operator.compare(pc.formScope().get(KeyConstants._NAME), "") != 0 ) {
			pc.write("<input type=hidden name=name value=\"");
			pc.write(encodeForHtml(Caster.toString(pc.formScope().get(KeyConstants._NAME))));
			pc.write("\">");
			
		}
		// Next submits the sfnx form from script, which posts nx and any carried fields.
		pc.write("\r\n<a href=javascript:document.forms.sfnx.submit();>");
		
	}
	 else {
		pc.write("<i>");
		
	}
	pc.write("Next</i></a> &nbsp;</div>\r\n");
	pc.write("</form>\r\n");
	
}
finally {
	pc.outputEnd();
}
pc.write("\r\n");

pc.outputStart();
try {
	
	pc.write("\r\n<br>\r\n");
	pc.write("<div align=center><a href=i.cfm?");
	pc.write(encodeForHtml(Caster.toString(pc.urlScope().get(keys[1]))));
	// Add New opens this page with id=0, which shows the empty form in insert mode.
	pc.write("f=admin_event&id=0>Add New</a></div>");
	pc.write("<br></td></tr></table>");
	
}
finally {
	pc.outputEnd();
}
pc.write("\r\n");

}
pc.write("\r\n");

		// The result is unused. All output has already been written to the page context.
		return null;
	}

	/**
	 * The page declares no functions (udfs is empty in the constructor), so this always returns
	 * null.
	 */
	@Override
	public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {

		return null;
	}

	/**
	 * The page declares no threads, so there is nothing to run.
	 */
	@Override
	public void threadCall(PageContext pc, int threadIndex) throws Throwable {

	}
	/**
	 * With no functions declared, the caller's default is returned unchanged.
	 */
	@Override
	public Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex,Object defaultValue) {
		return defaultValue;
	}
	/**
	 * Replaces &, <, >, ", ', ` and every character up to and including space with a decimal
	 * entity. Example: "a b<" becomes "a&#32;b&#60;", while letters, digits and other characters
	 * pass through unchanged.
	 */
	private static String encodeForHtml(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '&' || c == '<' || c == '>' || c == '"' || c == '\'' || c == '`' || c <= ' ') {
				sb.append("&#").append((int) c).append(';');
			}
			else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String encodeForJs(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			}
			else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	/**
	 * The position of each name here is the index used as keys[n] in call. Adding a name at the
	 * end is the only change that leaves the existing indexes intact.
	 */
	private final void initKeys() {
		keys = new Collection.Key[] { 
			KeyImpl.intern("ADMINFLAG"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("GAME"),
			KeyImpl.intern("RC"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("TEMPLOG"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("DATETIME"),
			KeyImpl.intern("USERNAME"),
			KeyImpl.intern("ADMIN"),
			KeyImpl.intern("NOTES"),
			KeyImpl.intern("PLAYERSERV"),
			KeyImpl.intern("LASTID")
		};
	}
}
