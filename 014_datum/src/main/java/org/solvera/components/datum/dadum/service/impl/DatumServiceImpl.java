/*
 * Implements the datum service over the datum DAO; the unit service and attachment service are
 * used only during deletion. Adds, updates and lookups pass straight through to the DAO. The two
 * state changers build, for each id, a blank result holding just the id and the new state, and sum
 * the DAO's affected-row counts. Deletion clears each datum's units and cover attachment before
 * the rows themselves are removed.
 */
package org.solvera.components.datum.dadum.service.impl;

import java.util.List;

import org.solvera.components.datum.dadum.dao.IDatumDao;
import org.solvera.components.datum.dadum.extension.DatumQuery;
import org.solvera.components.datum.dadum.extension.DatumResult;
import org.solvera.components.datum.dadum.service.IDatumService;
import org.solvera.components.datum.unit.extension.DatumUnitResult;
import org.solvera.components.datum.unit.service.IDatumUnitService;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service(value = "org.solvera.components.datum.dadum.service.impl.DatumServiceImpl")
public class DatumServiceImpl implements IDatumService {

	@Autowired
	@Qualifier(value = "org.solvera.components.datum.dadum.dao.IDatumDao")
	private IDatumDao datumDao;
	
	@Autowired
	@Qualifier(value = "org.solvera.components.datum.unit.service.impl.DatumUnitServiceImpl")
	private IDatumUnitService datumUnitService;

	@Autowired
	@Qualifier(value = "org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;
	
	@Override
	public DatumResult addDatum(DatumResult datumResult) {
		datumDao.addDatum(datumResult);
		// Returns the same instance it was given, after the DAO insert.
		return datumResult;
	}

	@Override
	public int updateDatum(DatumResult datumResult) {
		return datumDao.updateDatum(datumResult);
	}

	@Override
	public int deleteDatum(String[] ids) {
		// Dependents go first: units and the cover attachment are removed per id while the datum
		// row, which holds the cover id, can still be read; the rows are then deleted in one
		// batch.
		for(String sId : ids){
			List<DatumUnitResult> datumUnitList = datumUnitService.findDatumUnitByDatumId(sId);
			for(DatumUnitResult datumUnitResult : datumUnitList){
				datumUnitService.deleteUnit(datumUnitResult);
			}
			// An id with no row gives null here, and it then has no cover image to remove.
			DatumResult datumResult = datumDao.findDatumById(sId);
			if (datumResult != null && datumResult.getCoverImgId()!=null) {
				String[] idstrings  = { datumResult.getCoverImgId() };
				attachmentService.deleteAttachment(idstrings);
			}
		}
		return datumDao.deleteDatum(ids);
	}

	@Override
	public List<DatumResult> findDatumList(DatumQuery datumQuery) {
		return datumDao.findDatumListByPage(datumQuery);
	}

	@Override
	public DatumResult findDatumById(String id) {
		return datumDao.findDatumById(id);
	}

	@Override
	public int updatePublishState(String[] ids, Integer publishState) {
		int num =0;
		for(String sId : ids){
			DatumResult datumResult = new DatumResult();
			datumResult.setDatumId(sId);
			datumResult.setPublishState(publishState);
			// Sums the per-id counts: ids {a, b} that each update one row give 2.
			num += datumDao.updateDatum(datumResult);
		}
		return num;
	}

	@Override
	public int updateActiveState(String[] ids, String activeState) {
		int num =0;
		for(String sId : ids){
			DatumResult datumResult = new DatumResult();
			datumResult.setDatumId(sId);
			// Parsed inside the loop, so a non-numeric activeState throws NumberFormatException at
			// the first id, and an empty ids array never parses it.
			datumResult.setActiveState(Integer.valueOf(activeState));
			num += datumDao.updateDatum(datumResult);
		}
		return num;
	}

}
