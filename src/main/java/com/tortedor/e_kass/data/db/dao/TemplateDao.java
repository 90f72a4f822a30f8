/*
 * Declares reading all templates of a user and inserting or deleting a single template.
 */
package com.tortedor.e_kass.data.db.dao;

import com.tortedor.e_kass.data.db.entity.Template;

import java.util.List;

public interface TemplateDao {

    List<Template> getAllTemplates(long userId);

    long insert(Template template);

    void delete(Template template);
}
