/*
 * Serves an admin page for viewing and editing one staff record, called a minister in the audit
 * text, that belongs to a player, in a game whose table names change with the player's server. The
 * call method checks an include flag and the session admin level, then places two check lists in
 * the variables scope and includes s_check.cfm. Next it queries the player's server, derives a
 * table suffix into variables.tblname, and loads the staff row, the skill list and a copy of the
 * stored row. If a form with a name field is posted, it trims and normalises the fields and builds
 * an HTML change log against the stored row. It then runs an update plus an audit insert only when
 * something changed or colid is reset to 0, and reloads the row. Last it writes the edit form
 * inside a nicetable custom tag, with inputs only for admin levels above 4, and every step shares
 * state through the variables scope and the keys array.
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
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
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

/**
 * Page class whose work happens in call; every scope key that call reads is taken by position from
 * the keys array that initKeys fills.
 */
public final class f_admin_user2_d_staff_cfm$cf extends PageImpl {

	/**
	 * Assigned an empty array in the constructor; getImportDefintions does not return this field
	 * but a fresh empty array, so both report no imports.
	 */
	private final lucee.runtime.component.ImportDefintion[] imports;
	/**
	 * Interned scope keys indexed by position throughout call, for example keys[4] is GAME and
	 * keys[12] is LVL; inserting or reordering an entry in initKeys shifts every later index and
	 * silently points call at other variables.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * Fills keys first, and the runtime calls call only on a constructed page, so the array is
	 * ready by then; no imports and no user-defined functions are registered, which is why udfCall
	 * and udfDefaultValue have nothing to dispatch to.
	 */
	public f_admin_user2_d_staff_cfm$cf(PageSource source) {
		initKeys();
		this.imports=new ImportDefintion[]{
		};
		this.udfs= new UDFProperties[]{
		};
		((PageImpl)this).setPageSource(source);
	}

	/**
	 * Fixed constant handed back to the runtime; no code in this class reads it.
	 */
	public final long getVersion(){
		return -3667992527742311643L;
	}

	public final lucee.runtime.component.ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified(){
		return 1584228649917L;
	}

	public final long getSourceLength(){
		return 12671l;
	}

	public final long getCompileTime(){
		return 1587238159475L;
	}

	public final int getHash() {
		return 1501843909;
	}

	/**
	 * Handles one request from top to bottom, writing HTML straight to the page context and
	 * returning null; the request data comes from the url, form and session scopes, while the
	 * variables scope, reached through pc.us(), carries the datasource, the table suffix and the
	 * named query results between steps.
	 */
	public final Object call(PageContext pc ) throws Throwable {

	// Direct Access Violation check---------------------------------------------------------
	if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO")==0) {
		// Each outputStart is paired with outputEnd in a finally block, so output mode is closed
		// even if a write throws.
		pc.outputStart();
		try {
			pc.write("Direct access violation");
		}
		finally {
			pc.outputEnd();
		}
		// Takes a pooled abort tag; if doEndTag answers SKIP_PAGE, a page-scope Abort exception
		// ends the rest of call, and the finally block still returns the tag to the pool through
		// reuse.
		Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_staff.cfm:1");
		try{
			abort.doStartTag();
			if(abort.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl) pc).reuse(abort);
		}
	}

	// Session adminflag below 3 ends the page with no message at all; 3 and 4 get read-only views
	// further down and anything above 4 gets inputs and a Save button.
	if (Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 3.0 ) < 0) {
		Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_staff.cfm:1");
		try{
			abort.doStartTag();
			if(abort.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl) pc).reuse(abort);
		}
	}

	pc.write( "\r\n\r\n\r\n" );
	// Both lists sit in the variables scope before s_check.cfm is included, so the included
	// template runs with checkno and checkchar already set, and pages that include this one share
	// the same variables.
	pc.us().set( keys[ 1 ] , "url.id,url.uid,url.id,form.lvl,form.exp,form.skill,form.skill1,form.skill1lvl,form.skill2,form.skill2lvl,form.skill3,form.skill3lvl,form.skill4,form.skill4lvl" );
	pc.write( "\r\n" );
	pc.us().set( keys[ 2 ] , "form.name" );
	pc.write( "\r\n" );
	// Runs in the same request and variables scope as this page; any abort it raises ends this
	// page too.
	pc.doInclude( "s_check.cfm", false );
	pc.write( "\r\n\r\n" );
	pc.outputStart();
	try {
		// The url ranurl value is written immediately before "f=" with no separator of its own, so
		// whatever it holds starts the link's query string; url values pass through encodeAttr
		// because the href attribute is unquoted.
		pc.write( "<b>ADMIN - STAFF</b> - <a href=i.cfm?" );
		pc.write( encodeAttr( Caster.toString( pc.urlScope().get( keys[ 3 ] ) ) ) );
		pc.write( "f=admin_user2_d&game=" );
		pc.write( Caster.toString( pc.sessionScope().get( keys[ 4 ] ) ) );
		pc.write( "&uid=" );
		pc.write( encodeAttr( Caster.toString( pc.urlScope().get( keys[ 5 ] ) ) ) );
		pc.write( ">Back</a>" );
		// The Refresh link repeats the current id and uid, and appears only when url.ID is
		// present, the same condition that guards the whole editor below.
		if (ParameterExists.call(pc, "url.ID")) {
			pc.write( " / <a href=i.cfm?f=admin_user2_d_staff&game=" );
			pc.write( Caster.toString( pc.sessionScope().get( keys[ 4 ] ) ) );
			pc.write( "&id=" );
			pc.write( encodeAttr( Caster.toString( pc.urlScope().get( KeyConstants._ID ) ) ) );
			pc.write( "&uid=" );
			pc.write( encodeAttr( Caster.toString( pc.urlScope().get( keys[ 5 ] ) ) ) );
			pc.write( ">Refresh</a>" );
		}
		pc.write( "<Br>&nbsp;<br>&nbsp;<br>" );
	}
	finally {
		pc.outputEnd();
	}
	pc.write( "\r\n" );
	// Cleared here and filled after the u query; the later SQL builders read it as a table name
	// suffix, so it must be set before the get query runs.
	pc.us().set( keys[ 6 ] , "" );
	pc.write( "\r\n" );
	pc.outputStart();
	try {
		// Each query block follows one pattern: take a pooled Query tag, set datasource and result
		// name, write the SQL text as the tag body, and let doEndTag run it and store the result
		// under the name; reuse in finally hands the tag back even on abort.
		Query u2Tag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_staff.cfm:12");
		try {
			u2Tag.hasBody(true);
			// The datasource is read from variables.ds, which this page never assigns, so it must
			// already exist when call starts or the query tag gets whatever value is there.
			u2Tag.setDatasource(pc.us().get( keys[ 7 ] ));
			u2Tag.setName("u2");
			int cfmlDoBodyResult = u2Tag.doStartTag();
			if (cfmlDoBodyResult != Tag.SKIP_BODY) {
				pc.initBody(u2Tag, cfmlDoBodyResult);
				try {
					do {
						// u2 holds the server of the player whose id is in url.uid; for game uc2
						// that server number becomes the suffix of the staff table in the next
						// query.
						pc.write( "select server from `user` where id=" );
						pc.writePSQ( Caster.toString( pc.urlScope().get( keys[ 5 ] ) ) );
					}
					while (u2Tag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				}
				catch (Throwable t) {
					u2Tag.doCatch(t);
				}
				finally {
					// A body buffer was pushed only when doStartTag returned something other than
					// EVAL_BODY_INCLUDE, so popBody runs only in that case to keep the output
					// stack balanced.
					if (cfmlDoBodyResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
					u2Tag.doFinally();
				}
			}
			// doEndTag is where the gathered SQL actually runs; a SKIP_PAGE answer ends the page
			// the same way the abort blocks do.
			if (u2Tag.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl) pc).reuse(u2Tag);
		}
	}
	finally {
		pc.outputEnd();
	}
	pc.write( "\r\n" );
	pc.outputStart();
	try {
		Query uTag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_staff.cfm:13");
		try {
			uTag.hasBody(true);
			uTag.setDatasource(pc.us().get( keys[ 7 ] ));
			uTag.setName("u");
			int cfmlDoBodyResult = uTag.doStartTag();
			if (cfmlDoBodyResult != Tag.SKIP_BODY) {
				pc.initBody(uTag, cfmlDoBodyResult);
				try {
					do {
						// Loads the staff row by url.id plus the owning player's server; for uc2
						// with u2.server 3 the text reads from staff3 and joins on staff3.userid,
						// otherwise the plain staff table is used.
						pc.write( "select *, (select server from `user` where `user`.id=staff" );
						// The suffix is inserted only for game uc2, and the identical test must
						// wrap both insertions, or the column prefix and the table name would
						// disagree.
						if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
							pc.writePSQ( Caster.toString( pc.get( pc.us().getCollection( keys[ 8 ] ), keys[ 9 ] ) ) );
						}
						pc.write( ".userid)as server from staff" );
						if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
							pc.writePSQ( Caster.toString( pc.get( pc.us().getCollection( keys[ 8 ] ), keys[ 9 ] ) ) );
						}
						pc.write( " where id=" );
						pc.writePSQ( Caster.toString( pc.urlScope().get( KeyConstants._ID ) ) );
					}
					while (uTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
				}
				catch (Throwable t) {
					uTag.doCatch(t);
				}
				finally {
					if (cfmlDoBodyResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
					uTag.doFinally();
				}
			}
			if (uTag.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally {
			((PageContextImpl) pc).reuse(uTag);
		}
	}
	finally {
		pc.outputEnd();
	}
	pc.write( "\r\n\r\n" );
	// table suffix: the server for uc2, otherwise last digit of the user id followed by the server
	if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
		pc.write( "\r\n\t" );
		// Example for uc2: u.server 3 gives tblname "3", so later SQL names staff3 and col3.
		pc.us().set( keys[ 6 ] , pc.get( pc.us().getCollection( KeyConstants._U ), keys[ 9 ] ) );
		pc.write( "\r\n" );
	}
	else {
		pc.write( "\r\n\t" );
		// Example for other games: u.userid 1234 and u.server 2 give Right("1234",1) = "4" joined
		// with "2", so tblname is "42" and the queries use col42 while the staff table keeps no
		// suffix.
		pc.us().set( keys[ 6 ] , Right.call( pc, Caster.toString( pc.get( pc.us().getCollection( KeyConstants._U ), keys[ 10 ] ) ), 1.0 )
				.concat( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._U ), keys[ 9 ] ) ) ) );
		pc.write( "\r\n" );
	}
	pc.write( "\r\n\r\n" );
	// Sets variables.rc to 0; the rest of call does not read it.
	pc.us().set( keys[ 11 ] , ConstantsDouble._0 );
	pc.write( "\r\n" );
	// Everything from here to the end, including saving and the form, runs only when the url
	// carries an ID; without it the page stops after the header links.
	if (ParameterExists.call(pc, "url.ID")) {
		pc.write( "\r\n\t" );
		pc.outputStart();
		try {
			// Query named get: the staff row by url.id plus typename, the planet type name of the
			// system in col<tblname> whose id equals the row's colid, and for uc2 also that
			// system's name as cname.
			Query getTag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_staff.cfm:23");
			try {
				getTag.hasBody(true);
				getTag.setDatasource(pc.us().get( keys[ 7 ] ));
				getTag.setName("get");
				int cfmlDoBodyResult = getTag.doStartTag();
				if (cfmlDoBodyResult != Tag.SKIP_BODY) {
					pc.initBody(getTag, cfmlDoBodyResult);
					try {
						do {
							// With tblname "42" outside uc2 this reads "select name from
							// planet_type where planet_type.id=(select type from col42 where
							// col42.id=staff.colid)", so a colid with no matching col row or type
							// yields an empty typename.
							pc.write( "select (select name from planet_type where planet_type.id=(select type from col" );
							pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
							pc.write( " where col" );
							pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
							pc.write( ".id=staff" );
							if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
								pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
							}
							pc.write( ".colid)) as typename," );
							// cname exists in get only for uc2; the form reads get.cname only
							// inside the same uc2 test.
							if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
								pc.write( "(select name from col" );
								pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
								pc.write( " c where c.id=staff" );
								pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
								pc.write( ".colid) as cname," );
							}
							pc.write( " staff" );
							if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
								pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
							}
							pc.write( ".* from staff" );
							if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
								pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
							}
							pc.write( " where id=" );
							pc.writePSQ( Caster.toString( pc.urlScope().get( KeyConstants._ID ) ) );
						}
						while (getTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					}
					catch (Throwable t) {
						getTag.doCatch(t);
					}
					finally {
						if (cfmlDoBodyResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
						getTag.doFinally();
					}
				}
				if (getTag.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl) pc).reuse(getTag);
			}
		}
		finally {
			pc.outputEnd();
		}
		pc.write( "\r\n\t" );
		pc.outputStart();
		try {
			// Loads every staff skill id and name in ascending id order; it feeds both the s_<id>
			// lookup variables and the option lists of the four trait selects.
			Query skillTag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_staff.cfm:24");
			try {
				skillTag.hasBody(true);
				skillTag.setDatasource(pc.us().get( keys[ 7 ] ));
				skillTag.setName("skill");
				int cfmlDoBodyResult = skillTag.doStartTag();
				if (cfmlDoBodyResult != Tag.SKIP_BODY) {
					pc.initBody(skillTag, cfmlDoBodyResult);
					try {
						do {
							pc.write( "select id,name from staff_skill order by id asc" );
						}
						while (skillTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					}
					catch (Throwable t) {
						skillTag.doCatch(t);
					}
					finally {
						if (cfmlDoBodyResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
						skillTag.doFinally();
					}
				}
				if (skillTag.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl) pc).reuse(skillTag);
			}
		}
		finally {
			pc.outputEnd();
		}
		pc.write( "\r\n\t\r\n\t" );
		// store every skill name as variable s_<id>
		lucee.runtime.type.Query skill = pc.getQuery( "skill" );
		// The query's current row for this page context is saved so the finally block can put it
		// back after the loop moves it.
		int pid = pc.getId();
		int currentRow = skill.getCurrentrow(pid);
		if (skill.getRecordcount() > 0) {
			int startRow = 1;
			NumberIterator iterator = NumberIterator.load(startRow, skill.getRecordcount());
			// Pushing the query onto the variables scope makes unqualified id and name resolve to
			// columns of the current row during the loop; removeQuery in finally pops it again.
			pc.us().addQuery(skill);
			int row = startRow - 1;
			try {
				// NumberIterator walks rows 1 to the record count, and go moves the query to each
				// row before its values are read.
				while (iterator.isValid(row + 1) && skill.go(iterator.current(), pid)) {
					row = iterator.current();
					pc.write( "\r\n\t\t" );
					// Example: a row with id 3 and name X sets variable s_3 to X; the trait
					// selects later rebuild "s_3" from an id and read it back through Evaluate.
					pc.setVariable("s_".concat( Caster.toString( pc.us().get( KeyConstants._ID ) ) ), pc.us().get( KeyConstants._NAME ));
					pc.write( "\r\n\t" );
				}
			}
			finally {
				// Restoring the saved row and popping the query in finally keeps later unqualified
				// lookups of id and name from landing on skill columns even if a write fails.
				skill.go(currentRow, pid);
				pc.us().removeQuery();
				NumberIterator.release(iterator);
			}
		}
		pc.write( "\r\n\t" );
		pc.outputStart();
		try {
			// Query named skills holds the stored staff row before any change; the posted values
			// are compared with it to build the change log.
			Query skillsTag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_staff.cfm:29");
			try {
				skillsTag.hasBody(true);
				skillsTag.setDatasource(pc.us().get( keys[ 7 ] ));
				skillsTag.setName("skills");
				int cfmlDoBodyResult = skillsTag.doStartTag();
				if (cfmlDoBodyResult != Tag.SKIP_BODY) {
					pc.initBody(skillsTag, cfmlDoBodyResult);
					try {
						do {
							pc.write( "select * from staff" );
							if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
								pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
							}
							pc.write( " where id=" );
							pc.writePSQ( Caster.toString( pc.urlScope().get( KeyConstants._ID ) ) );
							pc.write( " order by id asc" );
						}
						while (skillsTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
					}
					catch (Throwable t) {
						skillsTag.doCatch(t);
					}
					finally {
						if (cfmlDoBodyResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
						skillsTag.doFinally();
					}
				}
				if (skillsTag.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl) pc).reuse(skillsTag);
			}
		}
		finally {
			pc.outputEnd();
		}
		pc.write( "\r\n" );
		// A posted name field is the sign that the form was submitted; a plain GET only displays
		// the row.
		if (ParameterExists.call(pc, "form.NAME")) {
			pc.write( "\r\n\r\n\t" );
			// The condition is a constant true, so the eleven numeric and trait fields, lvl
			// through skill4lvl, are always trimmed when the form is posted.
			if ( 1!=0 ) {
				// Caster.toString turns each form value into text before Trim, so a missing field
				// that resolves to an empty value trims to an empty string.
				pc.formScope().set( keys[ 12 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 12 ] ) ) ) );
				pc.formScope().set( keys[ 13 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 13 ] ) ) ) );
				pc.formScope().set( keys[ 14 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 14 ] ) ) ) );
				pc.formScope().set( keys[ 15 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 15 ] ) ) ) );
				pc.formScope().set( keys[ 16 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 16 ] ) ) ) );
				pc.formScope().set( keys[ 17 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 17 ] ) ) ) );
				pc.formScope().set( keys[ 18 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 18 ] ) ) ) );
				pc.formScope().set( keys[ 19 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 19 ] ) ) ) );
				pc.formScope().set( keys[ 20 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 20 ] ) ) ) );
				pc.formScope().set( keys[ 21 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 21 ] ) ) ) );
				pc.formScope().set( keys[ 22 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 22 ] ) ) ) );
			}
			pc.write( "\r\n\r\n\t" );
			// A field left empty is replaced by the text "NULL"; the later numeric check turns it
			// into 0 for level fields but keeps it as NULL for skill1 to skill4, which the update
			// then writes unquoted.
			if ( Operator.compare( pc.formScope().get( keys[ 12 ] ), "") == 0 ) {
				pc.formScope().set( keys[ 12 ] , "NULL" );
			}
			pc.write( "\r\n\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 13 ] ), "") == 0 ) {
				pc.formScope().set( keys[ 13 ] , "NULL" );
			}
			pc.write( "\r\n\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 14 ] ), "") == 0 ) {
				pc.formScope().set( keys[ 14 ] , "NULL" );
			}
			pc.write( "\r\n\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 15 ] ), "") == 0 ) {
				pc.formScope().set( keys[ 15 ] , "NULL" );
			}
			pc.write( "\r\n\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 16 ] ), "") == 0 ) {
				pc.formScope().set( keys[ 16 ] , "NULL" );
			}
			pc.write( "\r\n\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 17 ] ), "") == 0 ) {
				pc.formScope().set( keys[ 17 ] , "NULL" );
			}
			pc.write( "\r\n\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 18 ] ), "") == 0 ) {
				pc.formScope().set( keys[ 18 ] , "NULL" );
			}
			pc.write( "\r\n\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 19 ] ), "") == 0 ) {
				pc.formScope().set( keys[ 19 ] , "NULL" );
			}
			pc.write( "\r\n\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 20 ] ), "") == 0 ) {
				pc.formScope().set( keys[ 20 ] , "NULL" );
			}
			pc.write( "\r\n\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 21 ] ), "") == 0 ) {
				pc.formScope().set( keys[ 21 ] , "NULL" );
			}
			pc.write( "\r\n\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 22 ] ), "") == 0 ) {
				pc.formScope().set( keys[ 22 ] , "NULL" );
			}
			pc.write( "\r\n\t\r\n\t\t" );
			// templog collects one "<br>-... change from <u>old</u> to <u>new</u>" entry per
			// changed field; being empty or not decides whether the update runs.
			pc.us().set( keys[ 23 ] , "" );
			pc.write( "  \r\n\t" );

			// Name is trimmed here rather than in the block above because it is compared as text
			// and written quoted in the update.
			pc.formScope().set( KeyConstants._NAME , Trim.call( pc, Caster.toString( pc.formScope().get( KeyConstants._NAME ) ) ) );

			pc.write( "\r\n\t\t" );
			// Example: stored name "Bob " and posted "Rob" compare as "Bob" against "Rob", so
			// templog gains "<br>-Name change from <u>Bob </u> to <u>Rob</u>" with the untrimmed
			// stored value shown.
			if ( Operator.compare( pc.formScope().get( KeyConstants._NAME ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , KeyConstants._NAME ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Name change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , KeyConstants._NAME ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( KeyConstants._NAME ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t" );
			// Trimming again leaves the value as is; the comparison below sets it against the
			// trimmed stored level, and a blank posted level, now "NULL", differs from any stored
			// value except the text NULL, so it is logged as a change.
			pc.formScope().set( keys[ 12 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 12 ] ) ) ) );
			pc.write( "\r\n\t\t" );
			// The same compare-then-append step repeats for exp, skill and the four trait and
			// trait level columns; each appends only when the trimmed stored value differs from
			// the posted one.
			if ( Operator.compare( pc.formScope().get( keys[ 12 ] ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 12 ] ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Lvl change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 12 ] ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( keys[ 12 ] ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t" );
			pc.formScope().set( keys[ 13 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 13 ] ) ) ) );
			pc.write( "\r\n\t\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 13 ] ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 13 ] ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Exp change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 13 ] ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( keys[ 13 ] ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t" );
			pc.formScope().set( keys[ 14 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 14 ] ) ) ) );
			pc.write( "\r\n\t\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 14 ] ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 14 ] ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				// The form's skill field holds the skill point count, not a skill id; skill1 to
				// skill4 are the trait ids.
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Skill points change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 14 ] ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( keys[ 14 ] ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t" );
			pc.formScope().set( keys[ 15 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 15 ] ) ) ) );
			pc.write( "\r\n\t\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 15 ] ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 15 ] ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Trait 1 change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 15 ] ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( keys[ 15 ] ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t" );
			pc.formScope().set( keys[ 16 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 16 ] ) ) ) );
			pc.write( "\r\n\t\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 16 ] ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 16 ] ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Trait 1 lvl change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 16 ] ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( keys[ 16 ] ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t" );
			pc.formScope().set( keys[ 17 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 17 ] ) ) ) );
			pc.write( "\r\n\t\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 17 ] ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 17 ] ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Trait 2 change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 17 ] ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( keys[ 17 ] ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t" );
			pc.formScope().set( keys[ 18 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 18 ] ) ) ) );
			pc.write( "\r\n\t\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 18 ] ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 18 ] ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Trait 2 lvl change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 18 ] ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( keys[ 18 ] ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t" );
			pc.formScope().set( keys[ 19 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 19 ] ) ) ) );
			pc.write( "\r\n\t\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 19 ] ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 19 ] ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Trait 3 change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 19 ] ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( keys[ 19 ] ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t" );
			pc.formScope().set( keys[ 20 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 20 ] ) ) ) );
			pc.write( "\r\n\t\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 20 ] ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 20 ] ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Trait 3 lvl change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 20 ] ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( keys[ 20 ] ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t" );
			pc.formScope().set( keys[ 21 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 21 ] ) ) ) );
			pc.write( "\r\n\t\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 21 ] ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 21 ] ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Trait 4 change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 21 ] ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( keys[ 21 ] ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t" );
			pc.formScope().set( keys[ 22 ] , Trim.call( pc, Caster.toString( pc.formScope().get( keys[ 22 ] ) ) ) );
			pc.write( "\r\n\t\t" );
			if ( Operator.compare( pc.formScope().get( keys[ 22 ] ), Trim.call( pc, Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 22 ] ) ) ) ) != 0 ) {
				pc.write( "\r\n\t" );
				pc.us().set( keys[ 23 ] , String.valueOf( Caster.toString( pc.us().get( keys[ 23 ] ) ))+String.valueOf( "<br>-Trait 4 lvl change from <u>" ) + String.valueOf( Caster.toString( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 22 ] ) ) ) + String.valueOf( "</u> to <u>" ) + String.valueOf( Caster.toString( pc.formScope().get( keys[ 22 ] ) ) ) + String.valueOf( "</u>" ) );
				pc.write( "\r\n\t\t" );
			}
			pc.write( "\r\n\t   \r\n\t   " );
			// The update runs when any field was logged, or when colid was posted as 0 while the
			// stored colid is non-zero, which lets a move back to HQ save with no other change; a
			// missing form.colid is read as "".
			if ( Operator.compare( pc.us().get( keys[ 23 ] ), "") != 0 || ( Operator.compare( pc.formScope().get( keys[ 25 ], "" ), 0.0 ) == 0 && Operator.compare( pc.get( pc.us().getCollection( keys[ 24 ] ) , keys[ 25 ] ), 0.0 ) != 0 ) ) {
				pc.write( "\r\n\t\t\t" );
				// drop the leading "<br>"
				pc.us().set( keys[ 23 ] , Mid.call( pc, Caster.toString( pc.us().get( keys[ 23 ] ) ), 5.0, 9999.0 ) );
				pc.write( "\r\n\t" );
				pc.outputStart();
				try {
					// The update tag has no name, so no result variable is stored; its body
					// carries two statements, the update and an audit insert.
					Query updateTag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_staff.cfm:110");
					try {
						updateTag.hasBody(true);
						updateTag.setDatasource(pc.us().get( keys[ 7 ] ));
						int cfmlDoBodyResult = updateTag.doStartTag();
						if (cfmlDoBodyResult != Tag.SKIP_BODY) {
							pc.initBody(updateTag, cfmlDoBodyResult);
							try {
								do {
									pc.write( "\r\n" );
									// values that are not numeric or contain a blank fall back to defaults
									if (Operator.compare(IsNumeric.call(pc, pc.urlScope().get( KeyConstants._ID )), "NO") == 0 || Operator.ct(pc.urlScope().get( KeyConstants._ID ), " ")) {
										// url.id is checked here, inside the query body, so the id
										// in both the update's where clause and the later reload
										// is a number or 0.
										pc.urlScope().set( KeyConstants._ID , ConstantsDouble._0 );
									}
									pc.write( "\r\n    " );
									// Numeric columns fall back to 0; example: lvl "12" stays, "1
									// 2" holds a blank and becomes 0, and a blank field, already
									// "NULL", is not numeric and becomes 0.
									if (Operator.compare(IsNumeric.call(pc, pc.formScope().get( keys[ 12 ] )), "NO") == 0 || Operator.ct(pc.formScope().get( keys[ 12 ] ), " ")) {
										pc.formScope().set( keys[ 12 ] , ConstantsDouble._0 );
									}
									pc.write( "\r\n\t" );
									if (Operator.compare(IsNumeric.call(pc, pc.formScope().get( keys[ 13 ] )), "NO") == 0 || Operator.ct(pc.formScope().get( keys[ 13 ] ), " ")) {
										pc.formScope().set( keys[ 13 ] , ConstantsDouble._0 );
									}
									pc.write( "\r\n\t" );
									if (Operator.compare(IsNumeric.call(pc, pc.formScope().get( keys[ 14 ] )), "NO") == 0 || Operator.ct(pc.formScope().get( keys[ 14 ] ), " ")) {
										pc.formScope().set( keys[ 14 ] , ConstantsDouble._0 );
									}
									pc.write( "\r\n\t" );
									if (Operator.compare(IsNumeric.call(pc, pc.formScope().get( keys[ 15 ] )), "NO") == 0 || Operator.ct(pc.formScope().get( keys[ 15 ] ), " ")) {
										// Trait id columns fall back to the text NULL instead of
										// 0, so a cleared trait select stores SQL NULL, not skill
										// id 0.
										pc.formScope().set( keys[ 15 ] , "NULL" );
									}
									pc.write( "\r\n\t" );
									if (Operator.compare(IsNumeric.call(pc, pc.formScope().get( keys[ 16 ] )), "NO") == 0 || Operator.ct(pc.formScope().get( keys[ 16 ] ), " ")) {
										pc.formScope().set( keys[ 16 ] , ConstantsDouble._0 );
									}
									pc.write( "\r\n\t" );
									if (Operator.compare(IsNumeric.call(pc, pc.formScope().get( keys[ 17 ] )), "NO") == 0 || Operator.ct(pc.formScope().get( keys[ 17 ] ), " ")) {
										pc.formScope().set( keys[ 17 ] , "NULL" );
									}
									pc.write( "\r\n\t" );
									if (Operator.compare(IsNumeric.call(pc, pc.formScope().get( keys[ 18 ] )), "NO") == 0 || Operator.ct(pc.formScope().get( keys[ 18 ] ), " ")) {
										pc.formScope().set( keys[ 18 ] , ConstantsDouble._0 );
									}
									pc.write( "\r\n\t" );
									if (Operator.compare(IsNumeric.call(pc, pc.formScope().get( keys[ 19 ] )), "NO") == 0 || Operator.ct(pc.formScope().get( keys[ 19 ] ), " ")) {
										pc.formScope().set( keys[ 19 ] , "NULL" );
									}
									pc.write( "\r\n\t" );
									if (Operator.compare(IsNumeric.call(pc, pc.formScope().get( keys[ 20 ] )), "NO") == 0 || Operator.ct(pc.formScope().get( keys[ 20 ] ), " ")) {
										pc.formScope().set( keys[ 20 ] , ConstantsDouble._0 );
									}
									pc.write( "\r\n\t" );
									if (Operator.compare(IsNumeric.call(pc, pc.formScope().get( keys[ 21 ] )), "NO") == 0 || Operator.ct(pc.formScope().get( keys[ 21 ] ), " ")) {
										pc.formScope().set( keys[ 21 ] , "NULL" );
									}
									pc.write( "\r\n\t" );
									if (Operator.compare(IsNumeric.call(pc, pc.formScope().get( keys[ 22 ] )), "NO") == 0 || Operator.ct(pc.formScope().get( keys[ 22 ] ), " ")) {
										pc.formScope().set( keys[ 22 ] , ConstantsDouble._0 );
									}
									// The staff table name gets the tblname suffix only for uc2;
									// name is written inside quotes while every numeric field goes
									// in unquoted after the check above.
									pc.write( "\r\n\t\r\nupdate staff" );
									if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
										pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
									}
									pc.write( " set name='" );
									pc.writePSQ( Caster.toString( pc.formScope().get( KeyConstants._NAME ) ) );
									pc.write( "' " );
									// colid is written only when the posted value equals 0, so
									// this page can move a staff member back to HQ but never to
									// another system; any other posted colid is ignored.
									if (Operator.compare( pc.formScope().get( keys[ 25 ] ), 0.0 ) == 0) {
										pc.write( ",colid=0" );
									}
									pc.write( " ,lvl=" );
									pc.writePSQ( Caster.toString( pc.formScope().get( keys[ 12 ] ) ) );
									pc.write( ",exp=" );
									pc.writePSQ( Caster.toString( pc.formScope().get( keys[ 13 ] ) ) );
									pc.write( ",skill=" );
									pc.writePSQ( Caster.toString( pc.formScope().get( keys[ 14 ] ) ) );
									pc.write( ",skill1=" );
									pc.writePSQ( Caster.toString( pc.formScope().get( keys[ 15 ] ) ) );
									pc.write( ",skill1lvl=" );
									pc.writePSQ( Caster.toString( pc.formScope().get( keys[ 16 ] ) ) );
									pc.write( ",skill2=" );
									pc.writePSQ( Caster.toString( pc.formScope().get( keys[ 17 ] ) ) );
									pc.write( ",skill2lvl=" );
									pc.writePSQ( Caster.toString( pc.formScope().get( keys[ 18 ] ) ) );
									pc.write( ",skill3=" );
									pc.writePSQ( Caster.toString( pc.formScope().get( keys[ 19 ] ) ) );
									pc.write( ",skill3lvl=" );
									pc.writePSQ( Caster.toString( pc.formScope().get( keys[ 20 ] ) ) );
									pc.write( ",skill4=" );
									pc.writePSQ( Caster.toString( pc.formScope().get( keys[ 21 ] ) ) );
									pc.write( ",skill4lvl=" );
									pc.writePSQ( Caster.toString( pc.formScope().get( keys[ 22 ] ) ) );
									pc.write( " where id=" );
									pc.writePSQ( Caster.toString( pc.urlScope().get( KeyConstants._ID ) ) );
									// The second statement logs the edit in user_pm_abuse with
									// aflag 1, the current time, the owning user id, the editing
									// admin and the new name.
									pc.write( "; insert into user_pm_abuse (aflag,datetime, userfrom, admin, name2) values (1," );
									pc.writePSQ( Caster.toString( Now.call( pc ) ) );
									pc.write( "," );
									// get still holds the row loaded before the update, so
									// userfrom is the stored userid of this staff row; the form
									// never changes that column.
									pc.writePSQ( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ), keys[ 10 ] ) ) );
									pc.write( ",'" );
									// The admin's session username is cut to its first 20
									// characters before it goes in the admin column.
									pc.writePSQ( Left.call( pc, Caster.toString( pc.sessionScope().get( keys[ 26 ] ) ), 20.0 ) );
									pc.write( "','Minister edited : " );
									pc.writePSQ( Caster.toString( pc.formScope().get( KeyConstants._NAME ) ) );
									pc.write( "')" );
								}
								while (updateTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							}
							catch (Throwable t) {
								updateTag.doCatch(t);
							}
							finally {
								if (cfmlDoBodyResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
								updateTag.doFinally();
							}
						}
						if (updateTag.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl) pc).reuse(updateTag);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write( "\r\n" );
				pc.outputStart();
				try {
					// Printed after the update tag returns without an exception; errors inside the
					// body went to doCatch.
					pc.write( "<b>Saved!<br><br></b>" );
				}
				finally {
					pc.outputEnd();
				}
				pc.write( "\r\n\t" );
				pc.outputStart();
				try {
					// Repeats the get query text exactly and stores under the same name, so the
					// form below shows the saved values; a change to one of the two SQL texts must
					// be made to both.
					Query reloadTag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_d_staff.cfm:126");
					try {
						reloadTag.hasBody(true);
						reloadTag.setDatasource(pc.us().get( keys[ 7 ] ));
						reloadTag.setName("get");
						int cfmlDoBodyResult = reloadTag.doStartTag();
						if (cfmlDoBodyResult != Tag.SKIP_BODY) {
							pc.initBody(reloadTag, cfmlDoBodyResult);
							try {
								do {
									pc.write( "select (select name from planet_type where planet_type.id=(select type from col" );
									pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
									pc.write( " where col" );
									pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
									pc.write( ".id=staff" );
									if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
										pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
									}
									pc.write( ".colid)) as typename," );
									if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
										pc.write( "(select name from col" );
										pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
										pc.write( " c where c.id=staff" );
										pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
										pc.write( ".colid) as cname," );
									}
									pc.write( " staff" );
									if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
										pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
									}
									pc.write( ".* from staff" );
									if (Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2" ) == 0) {
										pc.writePSQ( Caster.toString( pc.us().get( keys[ 6 ] ) ) );
									}
									pc.write( " where id=" );
									pc.writePSQ( Caster.toString( pc.urlScope().get( KeyConstants._ID ) ) );
								}
								while (reloadTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
							}
							catch (Throwable t) {
								reloadTag.doCatch(t);
							}
							finally {
								if (cfmlDoBodyResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
								reloadTag.doFinally();
							}
						}
						if (reloadTag.doEndTag() == Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl) pc).reuse(reloadTag);
					}
				}
				finally {
					pc.outputEnd();
				}
				pc.write( "\r\n" );
			}
			pc.write( "\r\n" );
		}
		pc.write( "\r\n\r\n" );
		pc.outputStart();
		try {
			pc.write( "\r\n" );
			// The table rows are written as the body of the nicetable custom tag with title "no";
			// the submit button and the closing form tag come after the tag, outside its body.
			CFTag cf_ = (CFTag) ((PageContextImpl) pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/prilenex/f_admin_user2_d_staff.cfm:131");
			try{

				cf_.setAppendix("nicetable");
				cf_.hasBody(true);
				cf_.setDynamicAttribute(null,KeyConstants._title,"no");
				int cfmlDoBodyResult=cf_.doStartTag();
				if(cfmlDoBodyResult!=Tag.SKIP_BODY){
					pc.initBody(cf_, cfmlDoBodyResult);
					try {
						do{
							// The form posts back to this page with the same ranurl, id and uid,
							// so the next request runs the save path with url.ID present.
							pc.write( "\r\n<tr><form action=i.cfm?" );
							pc.write( encodeAttr( Caster.toString( pc.urlScope().get( keys[ 3 ] ) ) ) );
							pc.write( "f=admin_user2_d_staff&id=" );
							pc.write( encodeAttr( Caster.toString( pc.urlScope().get( KeyConstants._ID ) ) ) );
							pc.write( "&uid=" );
							pc.write( encodeAttr( Caster.toString( pc.urlScope().get( keys[ 5 ] ) ) ) );
							pc.write( " method=post><td align=right>&nbsp;EmpireID&nbsp;</td><td>" );
							// EmpireID shows get.userid, the owning user id, and is never an input
							// at any admin level.
							pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 10 ] ) ) );
							pc.write( "</td></tr>\r\n<tr><td align=right>&nbsp;System&nbsp;</td><td>" );
							// Each field repeats this test: adminflag above 4 writes an input
							// prefilled from get, otherwise the stored value is printed as text.
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								pc.write( "<input type=text value=\"" );
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 25 ] ) ) );
								pc.write( "\" name=\"colid\" size=4 class=pic> " );
								// The system label appears only for a colid that is neither empty
								// nor 0; an empty typename means the col lookup found nothing and
								// prints Error!.
								if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 25 ] ), "") != 0 && Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 25 ] ), 0.0) != 0 ) {
									if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 27 ] ), "") == 0 ) {
										pc.write( "<font color=red class=smallfont>Error!</font>" );
									}
									else {
										// After the type name comes the system's short label: for
										// uc2 the cname or "UnNamed " plus the last two digits of
										// colid, for example colid 1234 gives "UnNamed 34"; other
										// games use the base-36 form shown further down.
										pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 27 ] ) ) );
										pc.write( " " );
										if ( Operator.compare( pc.sessionScope().get( keys[ 4 ] ), "uc2") == 0 ) {
											if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 28 ] ), "") == 0 ) {
												pc.write( "UnNamed " );
												pc.write( Right.call( pc, Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 25 ] ) ), 2.0 ) );
											}
											else
												pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 28 ] ) ) );
										}
										else
											pc.write( Right.call( pc, UCase.call( pc, FormatBaseN.call( pc, Caster.toDoubleValue( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 25 ] ) ), 36.0 ) ), 2.0 ) );
									}
								}
								// The hint matches the update rule above: only 0 is acted on for
								// colid.
								pc.write( "<br><font color=gray class=smallfont>&nbsp;Enter 0 to reset staff to HQ<br>&nbsp;You cant assign minister to System&nbsp;</font>" );
							}
							else
								if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 25 ] ), "") != 0 && Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 25 ] ), 0.0) != 0 ) {

									if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 27 ] ), "") == 0 ) {
										pc.write( "<font color=red class=smallfont>Error!</font>" );
									}
									else {
										pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 27 ] ) ) );
										pc.write( " " );
										// Example: colid 1000 in base 36 is "rs" (27 times 36 plus
										// 28), upper-cased to "RS"; Right keeps the last two
										// characters, so larger ids show only their low two
										// base-36 digits.
										pc.write( Right.call( pc, UCase.call( pc, FormatBaseN.call( pc, Caster.toDoubleValue( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 25 ] ) ), 36.0 ) ), 2.0 ) );
									}
								}
							pc.write( "</td></tr>\r\n<tr><td align=right>&nbsp;Name&nbsp;</td><td>" );
							// maxlength 15 limits only what the browser accepts; the save path
							// trims the name but does not shorten it.
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								pc.write( "<input type=text value=\"" );
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , KeyConstants._NAME ) ) );
								pc.write( "\" name=\"name\" size=20 class=pic maxlength=15>" );
							}
							else
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , KeyConstants._NAME ) ) );
							pc.write( "</td></tr>\r\n<tr><td align=right>&nbsp;Level&nbsp;</td><td>" );
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								pc.write( "<input type=text value=\"" );
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 12 ] ) ) );
								pc.write( "\" name=\"lvl\" size=20 class=pic>" );
							}
							else
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 12 ] ) ) );
							pc.write( "</td></tr>\r\n<tr><td align=right>&nbsp;Exp&nbsp;</td><td>" );
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								pc.write( "<input type=text value=\"" );
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 13 ] ) ) );
								pc.write( "\" name=\"exp\" size=20 class=pic>" );
							}
							else
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 13 ] ) ) );
							pc.write( "</td></tr>\r\n<tr><td align=right>&nbsp;Skill point(s)&nbsp;</td><td>" );
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								pc.write( "<input type=text value=\"" );
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 14 ] ) ) );
								pc.write( "\" name=\"skill\" size=20 class=pic>" );
							}
							else
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 14 ] ) ) );
							pc.write( "</td></tr>\r\n<tr><td align=right>&nbsp;Trait 1&nbsp;</td><td>" );
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								pc.write( "<select name=skill1 class=pic><option value=\"\"></option>" );
								// Options come from the skill query's id column: ValueList joins
								// it with commas and listToArrayRemoveEmpty splits it again,
								// dropping empty entries, and each id is set into variable i for
								// one option.
								Array array=ListUtil.listToArrayRemoveEmpty(ValueList.call(pc, Caster.toQueryColumn(pc.getCollection(pc.us().getCollection( keys[ 14 ] ), KeyConstants._ID), pc)), ",");
								int len=array.size();VariableReference i_ref=VariableInterpreter.getVariableReference(pc,"i");
								for(int _i=1;_i<=len;_i++){
									i_ref.set(pc,array.getE(_i));
									pc.write( "<option value=" );
									pc.write( Caster.toString( pc.us().get( KeyConstants._I ) ) );
									pc.write( " " );
									// The option whose id equals the stored trait id is marked
									// selected; the leading empty option stays current when no id
									// matches, so saving posts an empty value that becomes NULL.
									if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 15 ] ), pc.us().get( KeyConstants._I ) ) == 0 ) {
										pc.write( "selected" );
									}
									pc.write( ">" );
									// Evaluate reads variable s_<i>, set for every id of the same
									// skill query by the earlier loop, so each option shows its
									// skill name.
									pc.write( Caster.toString( Evaluate.call( pc, new Object[]{"s_".concat( Caster.toString( pc.us().get( KeyConstants._I ) ) )} ) ) );
									pc.write( "</option>" );
								}
								pc.write( "</select>" );
							}
							else
								if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 15 ] ), 0.0) != 0 && Operator.compare( Len.call( pc, pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 15 ] ) ), 0.0) != 0 ) {

									pc.write( Caster.toString( Evaluate.call( pc, new Object[]{"s_".concat( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 15 ] ) ) )} ) ) );
								}
							pc.write( " &nbsp; &nbsp; Lvl &nbsp; " );
							// Trait level inputs use size 3, and in read-only view a level of 0 or
							// an empty level prints nothing.
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								pc.write( "<input type=text value=\"" );
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 16 ] ) ) );
								pc.write( "\" name=\"skill1lvl\" size=3 class=pic>" );
							}
							else
								if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 16 ] ), 0.0) != 0 && Operator.compare( Len.call( pc, pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 16 ] ) ), 0.0) != 0 ) {

									pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 16 ] ) ) );
								}
							pc.write( "</td></tr>\r\n<tr><td align=right>&nbsp;Trait 2&nbsp;</td><td>" );
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								// Same option building as for Trait 1, checked against the stored
								// skill2.
								pc.write( "<select name=skill2 class=pic><option value=\"\"></option>" );
								Array array=ListUtil.listToArrayRemoveEmpty(ValueList.call(pc, Caster.toQueryColumn(pc.getCollection(pc.us().getCollection( keys[ 14 ] ), KeyConstants._ID), pc)), ",");
								int len=array.size();VariableReference i_ref=VariableInterpreter.getVariableReference(pc,"i");
								for(int _i=1;_i<=len;_i++){
									i_ref.set(pc,array.getE(_i));
									pc.write( "<option value=" );
									pc.write( Caster.toString( pc.us().get( KeyConstants._I ) ) );
									pc.write( " " );
									if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 17 ] ), pc.us().get( KeyConstants._I ) ) == 0 ) {
										pc.write( "selected" );
									}
									pc.write( ">" );
									pc.write( Caster.toString( Evaluate.call( pc, new Object[]{"s_".concat( Caster.toString( pc.us().get( KeyConstants._I ) ) )} ) ) );
									pc.write( "</option>" );
								}
								pc.write( "</select>" );
							}
							else
								if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 17 ] ), 0.0) != 0 && Operator.compare( Len.call( pc, pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 17 ] ) ), 0.0) != 0 ) {

									pc.write( Caster.toString( Evaluate.call( pc, new Object[]{"s_".concat( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 17 ] ) ) )} ) ) );
								}
							pc.write( " &nbsp; &nbsp; Lvl &nbsp; " );
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								pc.write( "<input type=text value=\"" );
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 18 ] ) ) );
								pc.write( "\" name=\"skill2lvl\" size=3 class=pic>" );
							}
							else
								if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 18 ] ), 0.0) != 0 && Operator.compare( Len.call( pc, pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 18 ] ) ), 0.0) != 0 ) {

									pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 18 ] ) ) );
								}
							pc.write( "</td></tr>\r\n<tr><td align=right>&nbsp;Trait 3&nbsp;</td><td>" );
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								// Same option building as for Trait 1, checked against the stored
								// skill3.
								pc.write( "<select name=skill3 class=pic><option value=\"\"></option>" );
								Array array=ListUtil.listToArrayRemoveEmpty(ValueList.call(pc, Caster.toQueryColumn(pc.getCollection(pc.us().getCollection( keys[ 14 ] ), KeyConstants._ID), pc)), ",");
								int len=array.size();VariableReference i_ref=VariableInterpreter.getVariableReference(pc,"i");
								for(int _i=1;_i<=len;_i++){
									i_ref.set(pc,array.getE(_i));
									pc.write( "<option value=" );
									pc.write( Caster.toString( pc.us().get( KeyConstants._I ) ) );
									pc.write( " " );
									if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 19 ] ), pc.us().get( KeyConstants._I ) ) == 0 ) {
										pc.write( "selected" );
									}
									pc.write( ">" );
									pc.write( Caster.toString( Evaluate.call( pc, new Object[]{"s_".concat( Caster.toString( pc.us().get( KeyConstants._I ) ) )} ) ) );
									pc.write( "</option>" );
								}
								pc.write( "</select>" );
							}
							else
								if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 19 ] ), 0.0) != 0 && Operator.compare( Len.call( pc, pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 19 ] ) ), 0.0) != 0 ) {

									pc.write( Caster.toString( Evaluate.call( pc, new Object[]{"s_".concat( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 19 ] ) ) )} ) ) );
								}
							pc.write( " &nbsp; &nbsp; Lvl &nbsp; " );
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								pc.write( "<input type=text value=\"" );
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 20 ] ) ) );
								pc.write( "\" name=\"skill3lvl\" size=3 class=pic>" );
							}
							else
								if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 20 ] ), 0.0) != 0 && Operator.compare( Len.call( pc, pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 20 ] ) ), 0.0) != 0 ) {

									pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 20 ] ) ) );
								}
							pc.write( "</td></tr>\r\n<tr><td align=right>&nbsp;Trait 4&nbsp;</td><td>" );
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								// Same option building as for Trait 1, checked against the stored
								// skill4.
								pc.write( "<select name=skill4 class=pic><option value=\"\"></option>" );
								Array array=ListUtil.listToArrayRemoveEmpty(ValueList.call(pc, Caster.toQueryColumn(pc.getCollection(pc.us().getCollection( keys[ 14 ] ), KeyConstants._ID), pc)), ",");
								int len=array.size();VariableReference i_ref=VariableInterpreter.getVariableReference(pc,"i");
								for(int _i=1;_i<=len;_i++){
									i_ref.set(pc,array.getE(_i));
									pc.write( "<option value=" );
									pc.write( Caster.toString( pc.us().get( KeyConstants._I ) ) );
									pc.write( " " );
									if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 21 ] ), pc.us().get( KeyConstants._I ) ) == 0 ) {
										pc.write( "selected" );
									}
									pc.write( ">" );
									pc.write( Caster.toString( Evaluate.call( pc, new Object[]{"s_".concat( Caster.toString( pc.us().get( KeyConstants._I ) ) )} ) ) );
									pc.write( "</option>" );
								}
								pc.write( "</select>" );
							}
							else
								if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 21 ] ), 0.0) != 0 && Operator.compare( Len.call( pc, pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 21 ] ) ), 0.0) != 0 ) {

									pc.write( Caster.toString( Evaluate.call( pc, new Object[]{"s_".concat( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 21 ] ) ) )} ) ) );
								}
							pc.write( " &nbsp; &nbsp; Lvl &nbsp; " );
							if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
								pc.write( "<input type=text value=\"" );
								pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 22 ] ) ) );
								pc.write( "\" name=\"skill4lvl\" size=3 class=pic>" );
							}
							else
								if ( Operator.compare( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 22 ] ), 0.0) != 0 && Operator.compare( Len.call( pc, pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 22 ] ) ), 0.0) != 0 ) {

									pc.write( Caster.toString( pc.get( pc.us().getCollection( KeyConstants._GET ) , keys[ 22 ] ) ) );
								}
							pc.write( "</td></tr>\r\n" );
						}
						while(cf_.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					}
					catch (Throwable t) {
						cf_.doCatch(t);
					}
					finally {
						if (cfmlDoBodyResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
						cf_.doFinally();
					}
				}
				if(cf_.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally {
				((PageContextImpl) pc).reuse(cf_);
			}
			pc.write( "\r\n<br>\r\n" );
			// Only admins above level 4 get the Save button; levels 3 and 4 see the same form with
			// no way to submit it.
			if ( Operator.compare( pc.sessionScope().get( keys[ 0 ] ), 4.0) > 0 ) {
				pc.write( "<input type=submit value=\" Save \">" );
			}
			pc.write( "</form><br><br>\r\n" );
		}
		finally {
			pc.outputEnd();
		}
		pc.write( "\r\n\r\n\r\n" );
	}

	pc.write( "\r\n\r\n" );

	// All output has already been written to the page context, so the return value carries
	// nothing.
	return null;}

	/**
	 * Returns null because no user-defined functions are registered in the udfs array.
	 */
	public final Object udfCall(PageContext pc, UDF udf,int functionIndex) throws Throwable {
		return null;
	}
	/**
	 * No thread bodies exist for this page, so there is nothing to run.
	 */
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable{

	}

	/**
	 * Hands back the caller's default unchanged, as no function defines argument defaults.
	 */
	public final Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex,Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Encodes text for an unquoted HTML attribute: ASCII letters, digits and - _ . ~ pass through,
	 * and every other code point becomes a decimal character reference.
	 */
	private static String encodeAttr(String s) {
		// A null value prints as nothing instead of throwing; the id query values pass through
		// here into links and the form action.
		if (s == null) return "";
		StringBuilder sb = new StringBuilder(s.length());
		// Walking code points rather than chars keeps a character outside the basic plane as one
		// reference instead of two surrogate halves.
		s.codePoints().forEach(c -> {
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.' || c == '~') {
				sb.append((char) c);
			}
			else {
				// Example: "a b&c" becomes "a&#32;b&#38;c", so a blank or ampersand cannot end the
				// attribute or start a new parameter.
				sb.append("&#").append(c).append(';');
			}
		});
		return sb.toString();
	}

	/**
	 * Order here defines the indexes used in call, from ADMINFLAG at 0 to CNAME at 28; keys are
	 * interned, so equal names share one key object.
	 */
	private final void initKeys() {
		this.keys = new Collection.Key[] {
			KeyImpl.intern("ADMINFLAG"),
			KeyImpl.intern("CHECKNO"),
			KeyImpl.intern("CHECKCHAR"),
			KeyImpl.intern("RANURL"),
			KeyImpl.intern("GAME"),
			KeyImpl.intern("UID"),
			KeyImpl.intern("TBLNAME"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("U2"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("USERID"),
			KeyImpl.intern("RC"),
			KeyImpl.intern("LVL"),
			KeyImpl.intern("EXP"),
			KeyImpl.intern("SKILL"),
			KeyImpl.intern("SKILL1"),
			KeyImpl.intern("SKILL1LVL"),
			KeyImpl.intern("SKILL2"),
			KeyImpl.intern("SKILL2LVL"),
			KeyImpl.intern("SKILL3"),
			KeyImpl.intern("SKILL3LVL"),
			KeyImpl.intern("SKILL4"),
			KeyImpl.intern("SKILL4LVL"),
			KeyImpl.intern("TEMPLOG"),
			KeyImpl.intern("SKILLS"),
			KeyImpl.intern("COLID"),
			KeyImpl.intern("USERNAME"),
			KeyImpl.intern("TYPENAME"),
			KeyImpl.intern("CNAME")
	};
}
}
