/*
 * Checks that a bucket name is not already taken, by querying buckets with the submitted value as
 * the name condition. When the request carries a non-empty bucketId parameter (an edit), the value
 * is valid only if the first bucket returned has that same id. Without a bucketId (a create), the
 * value is valid only if the query returns nothing.
 */
package org.solvera.components.gtattachment.validator;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvera.components.gtattachment.bean.AttachmentBucketBean;
import org.solvera.components.gtattachment.bean.AttachmentBucketQuery;
import org.solvera.components.gtattachment.service.IAttachmentBucketService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.web.OperatingType;
import org.solvera.core.web.validator.Validator;
import org.solvera.utils.SpringBeanUtils;

/**
 * 附件桶名称验证器
 */
public class BucketNameValidator implements Validator {
    @Override
    public boolean isValid(String name, String value, OperatingType type, OperatingType[] types, HttpServletRequest request, HttpServletResponse response) {
        String bucketId = request.getParameter("bucketId");
        // The service is looked up by bean name on every call, because this validator is not
        // itself a Spring-injected bean.
        IAttachmentBucketService service = (IAttachmentBucketService) SpringBeanUtils.getBean("org.solvera.components.gtattachment.service.impl.AttachmentBucketServiceImpl");
        AttachmentBucketQuery query = new AttachmentBucketQuery();
        query.setQueryBucketName(value);
        List<AttachmentBucketBean> list = service.findAttachmentBucketList(query);
        if (bucketId != null && !"".equals(bucketId)) {
            // Only the first result is compared, so the outcome of an edit depends on the order
            // the service returns matches in.
            AttachmentBucketBean attachment = PropertyUtil.objectNotEmpty(list) ? list.get(0) : null;
            if (attachment != null && attachment.getBucketId().equals(bucketId)) {
                return true;
            }
            return false;
        } else {
            return !PropertyUtil.objectNotEmpty(list);
        }
    }
}
